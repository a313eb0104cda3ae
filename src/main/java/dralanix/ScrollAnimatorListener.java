/*
 * Forwards each animation frame from a ValueAnimator to one of two static scroll helpers on
 * SpecialtyListActivity.ScrollAnimation, applied to a HorizontalScrollView. The helper is picked
 * by a mode code fixed at construction.
 */
package dralanix;

import android.animation.ValueAnimator;
import android.widget.HorizontalScrollView;

import vn.fenmelio.velsaren.view.brivevel.list.SpecialtyListActivity.ScrollAnimation;

public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final HorizontalScrollView scrollView;

    public ScrollAnimatorListener(HorizontalScrollView horizontalScrollView, int mode) {
        this.mode = mode;
        this.scrollView = horizontalScrollView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 calls updateScroll; every other value, not only 1, falls through to
        // updateScrollBack.
        switch (mode) {
            case 0:
                ScrollAnimation.updateScroll(scrollView, valueAnimator);
                return;
            default:
                ScrollAnimation.updateScrollBack(scrollView, valueAnimator);
                return;
        }
    }
}
