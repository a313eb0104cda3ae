// Alias of androidx.core.content.ContextCompat (getDrawable under the name its caller uses).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Drawables {
    private Drawables() {
    }

    public static Drawable loadDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
