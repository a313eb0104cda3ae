// Alias of androidx.core.content.ContextCompat (renamed a0.l: getColor, field a = its lock).
package a0;

import android.content.Context;

public final class ContextCompat {
    /** ContextCompat's private lock object. */
    public static final Object a = new Object();

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
