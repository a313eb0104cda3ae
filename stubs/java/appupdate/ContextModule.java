// Stands in for the Play in-app update library's context module (R8-renamed): holds the context.
package appupdate;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int flags) {
        this.context = context;
    }
}
