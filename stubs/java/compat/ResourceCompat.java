// Alias of androidx.core.content.ContextCompat (getColor, getDrawable).
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceCompat {
    private ResourceCompat() {}

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static android.graphics.drawable.Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
