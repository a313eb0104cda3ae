/*
 * Two small wrappers: an equality test that tolerates null, where two nulls are equal and one null
 * is not, and a short tap lock handed to ViewUtils.
 */
package app.util;

import android.view.View;

import java.util.Objects;

import util.ViewUtils;

/** Helpers of the prescription list rows. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Disables the tapped view for a moment, so that a double tap acts once. */
    public static void disableViewBriefly(View view) {
        ViewUtils.preventDoubleClick(view);
    }
}
