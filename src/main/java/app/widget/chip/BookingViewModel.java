/*
 * Single-method listener that receives the scrolled view with its x and y offsets.
 */
package app.widget.chip;

import android.view.View;

/** Scroll listener of MyHorizontalScrollView: the new horizontal offset of the view. */
public interface BookingViewModel {
    void onScrollChanged(View view, int x, int y);
}
