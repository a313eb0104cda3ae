/*
 * Animates a CircularCountdown's progress. On each frame Android passes the interpolated time,
 * which goes with startValue and endValue into ParcelHelper.lerp, and the result is set on the
 * view.
 */
package app.countdown;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import helpers.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.customview.circularcountdown.CircularCountdown;

public final class CountdownAnimation extends Animation {
    private final float endValue;
    private final CircularCountdown progressView;
    private final float startValue;

    public CountdownAnimation(CircularCountdown progressBar, float startValue, float endValue) {
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        this.progressView = progressBar;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        super.applyTransformation(interpolatedTime, t);
        float start = this.startValue;
        // The lerp result is cast to long, so any fractional part is dropped before setProgress.
        this.progressView.setProgress((long) ParcelHelper.lerp(this.endValue, start, interpolatedTime, start));
    }
}
