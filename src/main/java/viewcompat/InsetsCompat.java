/*
 * Wraps a WindowInsets and exposes only the system-window bottom, left and right insets, read from
 * the wrapped object on each call.
 */
package viewcompat;

import android.view.WindowInsets;

/** Window insets of a view. */
public final class InsetsCompat {
    private final WindowInsets insets;

    public InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }
}
