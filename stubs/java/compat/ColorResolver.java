// Alias of androidx.core.content.ContextCompat.getColor (under the two names its callers use).
package compat;

import android.content.Context;

public final class ColorResolver {
    private ColorResolver() {}

    public static int getColor(Context context, int id) { return androidx.core.content.ContextCompat.getColor(context, id); }
    public static int resolve(Context context, int id) { return androidx.core.content.ContextCompat.getColor(context, id); }
}
