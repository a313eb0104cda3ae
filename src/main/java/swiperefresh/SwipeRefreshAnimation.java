/*
 * An Animation that, on each frame, passes its interpolated time to a SwipeRefreshLayout, with
 * type choosing what is driven. Type 0 raises the animation progress and type 1 lowers it. Type 2
 * moves the target using the layout's u, v and w fields and shrinks the drawable's arrow. Type 3
 * calls e with the time, and any other type sets progress to zero and then calls e.
 */
package swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Represents the swipe refresh animation
 */
public final class SwipeRefreshAnimation extends Animation {

    public final SwipeRefreshLayout refreshLayout;

    // Selects which transformation is applied.
    public final int type;

    public SwipeRefreshAnimation(SwipeRefreshLayout layout, int i) {
        this.type = i;
        this.refreshLayout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.type) {
            case 0:
                this.refreshLayout.setAnimationProgress(f);
                return;
            case 1:
                this.refreshLayout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                SwipeRefreshLayout layout = this.refreshLayout;
                int abs = layout.w - Math.abs(layout.v);
                SwipeRefreshLayout layout2 = this.refreshLayout;
                // setTargetOffsetTopAndBottom takes a delta, so the circle's current top is
                // subtracted to land on the position interpolated from u toward w minus |v|.
                layout.setTargetOffsetTopAndBottom((layout2.u + ((int) ((abs - layout2.u) * f))) - this.refreshLayout.s.getTop());
                CircularProgressDrawable circularProgressDrawable = this.refreshLayout.y;
                float f2 = 1.0f - f;
                ProgressRing progressRing = circularProgressDrawable.ring;
                // The arrow scale falls from 1 to 0 as f goes from 0 to 1.
                if (f2 != progressRing.arrowScale) {
                    progressRing.arrowScale = f2;
                }
                circularProgressDrawable.invalidateSelf();
                return;
            case 3:
                this.refreshLayout.e(f);
                return;
            default:
                SwipeRefreshLayout layout3 = this.refreshLayout;
                // 0.0f + (−0.0f × f) is zero for every f, so this branch sets progress to 0 on
                // each frame before calling e.
                layout3.setAnimationProgress(0.0f + ((-0.0f) * f));
                layout3.e(f);
                return;
        }
    }
}
