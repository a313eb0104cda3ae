/*
 * Reads a view's layout direction through ViewCompat, which gives 0 for left-to-right and 1 for
 * right-to-left.
 */
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's layout direction (1 is RTL). */
public final class LayoutDirections {
    private LayoutDirections() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
