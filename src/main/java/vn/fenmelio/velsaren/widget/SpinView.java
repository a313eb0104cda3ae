package vn.fenmelio.velsaren.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that turns round without end while it is attached, as a waiting indicator.
 * The animation speed is turns per second.
 */
public class SpinView extends AppCompatImageView {
    private final ObjectAnimator spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
        setAnimationSpeed(1f);
    }

    public void setAnimationSpeed(float turnsPerSecond) {
        spin.setDuration((long) (1000 / turnsPerSecond));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spin.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        spin.cancel();
        super.onDetachedFromWindow();
    }
}
