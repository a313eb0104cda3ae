// Alias of androidx.core.content.ContextCompat (getColor under the name its callers use).
package compat;

import android.content.Context;

public final class ContextColors {
    private ContextColors() {
    }

    /** ContextCompat's private sLock, which inlined callers read before loading a drawable. */
    public static final Object lock = new Object();

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
