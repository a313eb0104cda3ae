/*
 * An ImageView drawn on an oval ShapeDrawable background with a small elevation, which the
 * swipe-refresh code uses as its animated circle. It forwards its own animation start and end
 * callbacks to an optional listener that other code may set or clear.
 */
package swiperefresh;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.WeakHashMap;

import viewcompat.ViewBackgroundHelper;
import viewcompat.ViewElevationHelper;
import viewcompat.ViewRegistry;

/**
 * Custom circle image view
 */
public final class CircleImageView2 extends ImageView {

    public Animation.AnimationListener animationListener;

    public CircleImageView2(Context context) {
        super(context);
        // Density turns the 4 dp elevation into pixels; at a density of 2.0 the elevation is 8 px.
        float f = getContext().getResources().getDisplayMetrics().density;
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        WeakHashMap weakHashMap = ViewRegistry.views;
        ViewElevationHelper.setElevation(this, f * 4.0f);
        // setBackgroundColor later replaces the paint color set here.
        shapeDrawable.getPaint().setColor(-328966);
        ViewBackgroundHelper.setBackground(this, shapeDrawable);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            // getAnimation returns the animation attached to this view, so the listener receives
            // the one that just started or ended.
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public final void setBackgroundColor(int i) {
        // Changes only the oval's paint color and keeps the circular shape. If the background has
        // been replaced by a drawable that is not a ShapeDrawable, the call does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(i);
        }
    }

}
