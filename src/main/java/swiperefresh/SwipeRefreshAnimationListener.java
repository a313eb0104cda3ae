/*
 * Reacts when a swipe-refresh animation ends; start and repeat do nothing. Type 0 starts the
 * progress drawable at full opacity when the layout's c flag is set, notifies the refresh listener
 * when D is also set, and otherwise calls f. Any other type replaces the layout's A with a 150 ms
 * type-1 SwipeRefreshAnimation and starts it on the circle.
 */
package swiperefresh;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Represents the swipe refresh animation listener
 */
public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {

    public final SwipeRefreshLayout refreshLayout;

    // Selects what happens when the animation ends.
    public final int type;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout layout, int i) {
        this.type = i;
        this.refreshLayout = layout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                SwipeRefreshLayout layout = this.refreshLayout;
                if (layout.c) {
                    layout.y.setAlpha(255);
                    layout.y.start();
                    RefreshListener listener;
                    if (layout.D && (listener = layout.b) != null) {
                        listener.onRefresh();
                    }
                    // Records the circle's current top in m.
                    layout.m = layout.s.getTop();
                    return;
                }
                layout.f();
                return;
            default:
                SwipeRefreshLayout layout2 = this.refreshLayout;
                layout2.A = new SwipeRefreshAnimation(layout2, 1);
                layout2.A.setDuration(150L);
                CircleImageView2 circleImageView = layout2.s;
                // The circle's listener is cleared before the new animation starts, so that
                // animation's start and end are not forwarded to any listener.
                circleImageView.animationListener = null;
                circleImageView.clearAnimation();
                layout2.s.startAnimation(layout2.A);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
