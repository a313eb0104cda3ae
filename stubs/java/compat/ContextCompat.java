// Alias of androidx.core.content.ContextCompat (getColor, getDrawable, field lock).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    /** ContextCompat's private lock object. */
    public static final Object lock = new Object();

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
