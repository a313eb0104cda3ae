/*
 * Draws an indeterminate circular progress arc, with an optional arrowhead, whose trim, rotation
 * and color follow a repeating 0-to-1 ValueAnimator. On each tick AnimatorUpdateHandler type 0
 * calls updateArgbColor and applyTransformation, which write new values into the shared
 * ProgressRing, and then invalidates the drawable. draw reads the ring to paint the frame. start
 * either runs a short pass that finishes an arc already on screen or runs a full cycle from zero,
 * and stop cancels the animator and zeroes the ring.
 */
package swiperefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import interpolation.MaterialInterpolator;
import interpolation.TableInterpolator;

import kotlin.math.MathKt;

/**
 * Represents a progress drawable which can be used in indefinite progress bar
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final MaterialInterpolator MATERIAL_INTERPOLATOR = new MaterialInterpolator();

    public static final int[] COLORS = {-16777216};

    /**
     * Used to read the display density when sizes are converted from dp to pixels.
     */
    public final Resources resources;

    /**
     * Shared with the update handler and the animator listener, which change it from animation
     * callbacks. draw reads its state on every frame.
     */
    public final ProgressRing ring;

    /**
     * Rotation of the whole canvas in degrees, applied in draw. It is separate from the ring's own
     * rotation, which is measured in turns.
     */
    public float rotation;

    public ValueAnimator animator;

    /**
     * Added to the animated fraction before the sum is multiplied by 216 to give the canvas
     * rotation.
     */
    public float rotationOffset;

    /**
     * True while start is finishing an arc that was already drawn. applyTransformation then takes
     * its catch-up branch instead of the normal cycle.
     */
    public boolean restarting;

    // Blends towards the next color during the last quarter of the cycle.
    public static void updateArgbColor(float f, ProgressRing progressRing) {
        // Each ARGB channel is interpolated on its own and truncated to int, so it stays between
        // its two end values. For f = 0.875 the blend factor is 0.5, and a red channel going from
        // 0 to 200 becomes 100. The next index wraps with modulo, so an array with a single color
        // blends into itself.
        if (f > 0.75f) {
            float f3 = (f - 0.75f) / 0.25f;
            int[] iArr = progressRing.colors;
            int i2 = progressRing.colorIndex;
            int i3 = iArr[i2];
            int i4 = iArr[(i2 + 1) % iArr.length];
            int i5 = (i3 >> 24) & 255;
            int i6 = (i3 >> 16) & 255;
            int i7 = (i3 >> 8) & 255;
            int i8 = i3 & 255;
            progressRing.currentColor = (i8 + (int) (f3 * ((i4 & 255) - i8)))
                    | ((i5 + (int) ((((i4 >> 24) & 255) - i5) * f3)) << 24)
                    | ((i6 + (int) ((((i4 >> 16) & 255) - i6) * f3)) << 16)
                    | ((i7 + (int) ((((i4 >> 8) & 255) - i7) * f3)) << 8);
        } else {
            // Before the last quarter of the cycle the ring shows its current palette color
            // without blending.
            progressRing.currentColor = progressRing.colors[progressRing.colorIndex];
        }
    }

    /**
     * Maps an animated fraction f in 0..1 to the ring's trim and rotation. The normal branch is
     * skipped when f is exactly 1 unless z is true, so the last tick of a cycle leaves the ring as
     * the previous tick set it.
     */
    public final void applyTransformation(float f, ProgressRing progressRing, boolean z) {
        // Catch-up pass: the start trim moves from its captured value toward the end trim and
        // stops 0.01 short of it, while the end trim stays where it was. The rotation target is
        // floor(rotationStart / 0.8) + 1; for a rotationStart of 0.5 that is 1.
        if (this.restarting) {
            updateArgbColor(f, progressRing);
            float floor = (float) (Math.floor(progressRing.rotationStart / 0.8f) + 1.0d);
            float f2 = progressRing.startTrimStart;
            float f3 = progressRing.endTrimStart;
            progressRing.startTrim = (f3 - 0.01f - f2) * f + f2;
            progressRing.endTrim = f3;
            float f4 = progressRing.rotationStart;
            progressRing.rotation = MathKt.interpolate(floor, f4, f, f4);
        } else if (f != 1.0f || z) {
            float f5 = progressRing.rotationStart;
            TableInterpolator interpolator = MATERIAL_INTERPOLATOR;
            float f7;
            float f6;
            // First half: the start trim stays at startTrimStart and the end trim grows from 0.01
            // to 0.80 past it, following the eased value.
            if (f < 0.5f) {
                f7 = progressRing.startTrimStart;
                f6 = interpolator.getInterpolation(f / 0.5f) * 0.79f + 0.01f + f7;
            } else {
                f6 = progressRing.startTrimStart + 0.79f;
                f7 = f6 - ((1.0f - interpolator.getInterpolation((f - 0.5f) / 0.5f)) * 0.79f + 0.01f);
            }
            // The ring gains 0.21 of a turn per cycle. The canvas turns (f + rotationOffset) × 216
            // degrees, so f = 0.5 with no offset gives 108 degrees.
            float f9 = 0.20999998f * f + f5;
            float f10 = (f + this.rotationOffset) * 216.0f;
            progressRing.startTrim = f7;
            progressRing.endTrim = f6;
            progressRing.rotation = f9;
            this.rotation = f10;
        }
    }

    /**
     * The ring starts with the default color array and a 2.5 px stroke, which setSizeType later
     * scales by density. The animator runs 0 to 1 with linear timing, and start sets its duration.
     */
    public CircularProgressDrawable(Context context) {
        this.resources = context.getResources();
        ProgressRing progressRing = new ProgressRing();
        this.ring = progressRing;
        progressRing.colors = COLORS;
        progressRing.setColorIndex(0);
        progressRing.strokeWidth = 2.5f;
        progressRing.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AnimatorUpdateHandler(0, this, progressRing));
        // -1 is ValueAnimator.INFINITE and 1 is RESTART, so each cycle starts again at 0 instead
        // of reversing.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(LINEAR_INTERPOLATOR);
        ofFloat.addListener(new RingAnimatorListener(this, progressRing));
        this.animator = ofFloat;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ProgressRing progressRing = this.ring;
        RectF rectF = progressRing.arcBounds;
        // A positive radiusOffset fixes the radius at that offset plus half the stroke. Otherwise
        // the radius fills the smaller side of the bounds, minus the larger of half the scaled
        // arrow width and half the stroke. For 100×80 bounds, an arrow width of 20 at scale 1 and
        // a stroke of 5, the radius is 40 − 10 = 30.
        float f = progressRing.radiusOffset;
        float f2 = (progressRing.strokeWidth / 2.0f) + f;
        if (f <= 0.0f) {
            float min = Math.min(bounds.width(), bounds.height()) / 2.0f;
            int i = progressRing.arrowWidth;
            float strokeWidth = progressRing.strokeWidth / 2.0f;
            f2 = min - Math.max((i * progressRing.arrowScale) / 2.0f, strokeWidth);
        }
        rectF.set(bounds.centerX() - f2, bounds.centerY() - f2, bounds.centerX() + f2, bounds.centerY() + f2);
        float f4 = progressRing.startTrim;
        float f5 = progressRing.rotation;
        // Trim and rotation are fractions of a turn. A start trim of 0.1 with a rotation of 0.25
        // starts the arc at 126 degrees, and an end trim of 0.6 gives a sweep of 180 degrees.
        float f6 = (f4 + f5) * 360.0f;
        float f7 = ((progressRing.endTrim + f5) * 360.0f) - f6;
        Paint paint = progressRing.arcPaint;
        paint.setColor(progressRing.currentColor);
        paint.setAlpha(progressRing.alpha);
        float f8 = progressRing.strokeWidth / 2.0f;
        // The background circle is drawn half a stroke inside the arc's rectangle. The rectangle
        // is then grown back so the arc and the arrow use the full radius.
        rectF.inset(f8, f8);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, progressRing.circlePaint);
        rectF.inset(-f8, -f8);
        canvas.drawArc(rectF, f6, f7, false, paint);
        if (progressRing.showArrow) {
            Path path = progressRing.arrowPath;
            // The arrow path is created once and reset on later frames. The even-odd fill type is
            // set only when the path is created.
            if (path == null) {
                progressRing.arrowPath = new Path();
                progressRing.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            float min2 = Math.min(rectF.width(), rectF.height()) / 2.0f;
            float f9 = (progressRing.arrowWidth * progressRing.arrowScale) / 2.0f;
            progressRing.arrowPath.moveTo(0.0f, 0.0f);
            progressRing.arrowPath.lineTo(progressRing.arrowWidth * progressRing.arrowScale, 0.0f);
            progressRing.arrowPath.lineTo((progressRing.arrowWidth * progressRing.arrowScale) / 2.0f, progressRing.arrowHeight * progressRing.arrowScale);
            // The triangle is placed at the arc's right edge, just below the center. The canvas is
            // then turned to the arc's end angle, so the arrow sits at the tip of the arc.
            progressRing.arrowPath.offset((min2 + rectF.centerX()) - f9, (progressRing.strokeWidth / 2.0f) + rectF.centerY());
            progressRing.arrowPath.close();
            Paint paint2 = progressRing.arrowPaint;
            paint2.setColor(progressRing.currentColor);
            paint2.setAlpha(progressRing.alpha);
            canvas.save();
            canvas.rotate(f6 + f7, rectF.centerX(), rectF.centerY());
            canvas.drawPath(progressRing.arrowPath, paint2);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the arc leaves most of the bounds transparent.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int i) {
        // At each draw this value replaces the alpha of the current color for both the arc and the
        // arrow.
        this.ring.alpha = i;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Only the arc paint gets the filter; the arrow and background circle keep their own
        // paints.
        this.ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * The arguments are radius offset, stroke width, arrow width and arrow height, all in dp. Each
     * is multiplied by density, and the arrow sizes are truncated to whole pixels; at density 2.0
     * an arrow width of 12 becomes 24 px. The color index is also reset to 0.
     */
    public final void setSizeParameters(float f, float f2, float f3, float f4) {
        float f5 = this.resources.getDisplayMetrics().density;
        float f6 = f2 * f5;
        ProgressRing progressRing = this.ring;
        progressRing.strokeWidth = f6;
        progressRing.arcPaint.setStrokeWidth(f6);
        progressRing.radiusOffset = f * f5;
        progressRing.setColorIndex(0);
        progressRing.arrowWidth = (int) (f3 * f5);
        progressRing.arrowHeight = (int) (f4 * f5);
    }

    public final void setSizeType(int i) {
        // 0 selects the larger preset and any other value selects the smaller one.
        if (i == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void start() {
        // Cancelling first lets the animator start again from 0, and the current trim and rotation
        // are saved as the starting point.
        this.animator.cancel();
        ProgressRing progressRing = this.ring;
        float f = progressRing.startTrim;
        progressRing.startTrimStart = f;
        float f2 = progressRing.endTrim;
        progressRing.endTrimStart = f2;
        progressRing.rotationStart = progressRing.rotation;
        // An arc that is visible, with end trim not equal to start trim, is finished by a 666 ms
        // catch-up pass. An empty arc resets the ring and runs the full 1332 ms cycle.
        if (f2 != f) {
            this.restarting = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }
        progressRing.setColorIndex(0);
        ProgressRing progressRing2 = this.ring;
        progressRing2.startTrimStart = 0.0f;
        progressRing2.endTrimStart = 0.0f;
        progressRing2.rotationStart = 0.0f;
        progressRing2.startTrim = 0.0f;
        progressRing2.endTrim = 0.0f;
        progressRing2.rotation = 0.0f;
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override
    public final void stop() {
        // Unlike start, stop also zeroes the canvas rotation and hides the arrow. It invalidates
        // so the cleared state is drawn at once.
        this.animator.cancel();
        this.rotation = 0.0f;
        ProgressRing progressRing = this.ring;
        if (progressRing.showArrow) {
            progressRing.showArrow = false;
        }
        progressRing.setColorIndex(0);
        ProgressRing progressRing2 = this.ring;
        progressRing2.startTrimStart = 0.0f;
        progressRing2.endTrimStart = 0.0f;
        progressRing2.rotationStart = 0.0f;
        progressRing2.startTrim = 0.0f;
        progressRing2.endTrim = 0.0f;
        progressRing2.rotation = 0.0f;
        invalidateSelf();
    }
}
