// Stands in for androidx.core's WindowInsetsCompat as the insets builders hand it out: wraps it.
package app.insets;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsState {
    public final WindowInsetsCompat insets;

    public WindowInsetsState(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
