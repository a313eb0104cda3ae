/*
 * Animates a LinearLayout's layout height. Mode 0 shrinks it from targetHeight toward zero and
 * sets it GONE at the end. Any other mode grows it from zero toward targetHeight and leaves it at
 * WRAP_CONTENT (-2) at the end. With targetHeight 200 and interpolated time 0.25, collapse sets
 * 150 and expand sets 50.
 */
package app.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public final class ExpandCollapseAnimation extends Animation {
    public final int mode;
    public final View target;
    public final int targetHeight;

    public ExpandCollapseAnimation(LinearLayout linearLayout, int height, int mode) {
        super();
        this.mode = mode;
        this.target = linearLayout;
        this.targetHeight = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int mode = this.mode;
        int height = this.targetHeight;
        View view = this.target;
        switch (mode) {
            case 0:
                if (interpolatedTime == 1.0f) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.getLayoutParams().height = height - ((int) (height * interpolatedTime));
                view.requestLayout();
                return;
            default:
                int newHeight = -2;
                if (interpolatedTime != 1.0f) {
                    newHeight = (int) (height * interpolatedTime);
                }
                view.getLayoutParams().height = newHeight;
                view.requestLayout();
                return;
        }
    }

    /**
     * Returns true because every frame changes the view's layout height.
     */
    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
