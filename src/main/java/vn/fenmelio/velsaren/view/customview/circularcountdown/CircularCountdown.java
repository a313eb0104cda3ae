/*
 * Draws a countdown ring whose length and centre number follow progress, the seconds elapsed. A
 * linear ValueAnimator drives progress from startAt up to cycles × seconds in real time. Every
 * change of progress goes through setProgress, which redraws and reports a tick only when the
 * whole-second value changes. Call setup before start, since start reads cycles, seconds and
 * startAt.
 */
package vn.fenmelio.velsaren.view.customview.circularcountdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.countdown.ProgressListener;

/**
 * A ring that empties while it counts down and shows the seconds left in its middle.
 * setup(cycles, seconds, start) then start(); the listener hears each tick and the end (onStateChanged).
 */
public class CircularCountdown extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int cycles = 1;
    private int seconds = 60;
    private int startAt;
    private long progress;
    private int lastTick = -1;
    private ProgressListener listener;
    private ValueAnimator animator;

    public CircularCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * density);
        ring.setColor(0xFF2F80ED);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(0xFF333333);
        setProgressTextSize(15f);
    }

    public CircularCountdown setup(int cycles, int seconds, int startAt) {
        this.cycles = Math.max(1, cycles);
        this.seconds = seconds;
        this.startAt = startAt;
        setProgress(startAt);
        return this;
    }

    public CircularCountdown configure(int cycles, int seconds, int startAt) {
        return setup(cycles, seconds, startAt);
    }

    public CircularCountdown setListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // Cancels any run in progress first, so only one animator ever drives the view.
        stop();
        final ValueAnimator run = ValueAnimator.ofFloat(startAt, (float) cycles * seconds);
        // The duration is the seconds left, in milliseconds: cycles 1, seconds 60 and startAt 10
        // run from 10 to 60 over 50000 ms, one second of progress per real second.
        run.setDuration(((long) cycles * seconds - startAt) * 1000L);
        run.setInterpolator(new LinearInterpolator());
        // The animated float is truncated to whole seconds, so progress steps once per second
        // while frames still redraw.
        run.addUpdateListener(a -> setProgress((long) (float) a.getAnimatedValue()));
        run.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // stop clears animator before cancelling, and a cancel also ends the animation;
                // this check keeps a cancelled run from reporting the end, so only a run that
                // finishes reports onStateChanged.
                if (animator == run) {
                    animator = null;
                    if (listener != null) listener.onStateChanged(false, cycles);
                }
            }
        });
        animator = run;
        run.start();
    }

    public void stop() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) running.cancel();
        // Stopping puts the ring back at startAt, which reports a tick when that differs from the
        // last one.
        setProgress(startAt);
    }

    public void reset() {
        stop();
    }

    /** Seconds elapsed since the start. */
    public void setProgress(long elapsed) {
        progress = elapsed;
        if (listener != null && elapsed != lastTick) listener.onTick((int) elapsed);
        lastTick = (int) elapsed;
        invalidate();
    }

    public void setProgressTextSize(float sp) {
        text.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ring.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        long total = (long) cycles * seconds;
        // Fraction of the ring still drawn, clockwise from the top: cycles 2 and seconds 30 (total
        // 60) with progress 45 leave 0.25, a 90-degree arc.
        float left = total <= 0 ? 0 : 1f - (float) progress / total;
        canvas.drawArc(bounds, -90, 360 * left, false, ring);
        // Seconds left in the current cycle: with total 60, seconds 30 and progress 45 this is 15.
        // At progress 30 the modulo gives 0, which is shown as 30 because a new cycle starts; at
        // progress 60 it stays 0.
        long remaining = Math.max(0, total - progress) % Math.max(1, seconds);
        if (remaining == 0 && progress < total) remaining = seconds;
        canvas.drawText(String.valueOf(remaining), getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
