/*
 * Reads the current configuration to tell whether a screen counts as small.
 */
package display;

import android.content.Context;

/** Screen-size checks for layouts that need to shrink on small phones. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** True when the screen is less than 640dp tall (or 360dp wide). */
    public static boolean isSmallScreen(Context context) {
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        // The values follow the current orientation. For example, a screen 411dp wide and 600dp
        // tall counts as small by height.
        return configuration.screenHeightDp < 640 || configuration.screenWidthDp < 360;
    }
}
