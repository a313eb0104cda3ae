/*
 * Records the view's margins once, at construction, and rebuilds the margins from that base every
 * time updateMargins runs, so repeated inset updates never add up. Callers set the extra inset
 * fields first and then call updateMargins.
 */
package snackbar;

import android.view.View;
import android.view.ViewGroup;

/** A bar at the bottom of the screen whose margins take in the system-bar insets. */
public class BottomBar {
    public final View view;
    public int extraBottomInset;
    public int extraLeftInset;
    public int extraRightInset;
    private final int leftMargin;
    private final int rightMargin;
    private final int bottomMargin;

    public BottomBar(View view) {
        this.view = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without margin params counts as having zero margins.
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)params : null;
        this.leftMargin = margins != null ? margins.leftMargin : 0;
        this.rightMargin = margins != null ? margins.rightMargin : 0;
        this.bottomMargin = margins != null ? margins.bottomMargin : 0;
    }

    /** Sets the margins to the original ones plus the stored insets. */
    public void updateMargins() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)params;
            // For example, a base left margin of 16 with extraLeftInset 24 gives 40, and a later
            // inset of 0 restores 16.
            margins.leftMargin = leftMargin + extraLeftInset;
            margins.rightMargin = rightMargin + extraRightInset;
            margins.bottomMargin = bottomMargin + extraBottomInset;
            // The layout params are changed in place, so requestLayout is needed before the new
            // margins take effect.
            view.requestLayout();
        }
    }
}
