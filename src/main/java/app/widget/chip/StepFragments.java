/*
 * Same shape as the horizontal listener: it takes the view with its x and y offsets.
 */
package app.widget.chip;

import android.view.View;

/** Scroll listener of MyNestedScrollView: the new vertical offset of the view. */
public interface StepFragments {
    void onScrollChanged(View view, int x, int y);
}
