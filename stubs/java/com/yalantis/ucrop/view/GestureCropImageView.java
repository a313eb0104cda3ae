// Stand-in for com.yalantis.ucrop.view.GestureCropImageView (uCrop, not served on Maven Central): an image that
// is dragged, pinch-scaled and rotated under a fixed crop rectangle s; g is the image matrix, j the listener told
// of rotation and scale. R8 names: g() = cancelAllAnimations, c(matrix) = the matrix's angle.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import transform.TransformListener;

public class GestureCropImageView extends ImageView {
    public final Matrix g = new Matrix();
    public final RectF s = new RectF();
    public TransformListener j;
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // Only pinch-scale and drag are detected here; uCrop's view also rotates with a two-finger
        // twist, zooms on double tap and caps the scale at a maximum, none of which this stub
        // does.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                g.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(g);
                if (j != null) {
                    j.onScale(getCurrentScale());
                }
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                g.postTranslate(-distanceX, -distanceY);
                setImageMatrix(g);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        g.reset();
        setImageMatrix(g);
        setImageToWrapCropBounds(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = Math.min(w, h) * 0.05f;
        // Here the crop rectangle is a fixed 5% inset of the view, whereas uCrop takes it from its
        // overlay view.
        s.set(inset, inset, w - inset, h - inset);
        setImageToWrapCropBounds(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            g();
        }
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    /** Stops a running settle animation; this view moves the image at once, so there is none. */
    public void g() {
    }

    /** The rotation in degrees that the matrix holds. */
    public float c(Matrix matrix) {
        matrix.getValues(values);
        return (float) -(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180.0 / Math.PI));
    }

    public float getCurrentScale() {
        g.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Scales up and moves the image so that it covers the whole crop rectangle. */
    public void setImageToWrapCropBounds(boolean animate) {
        // animate is ignored: the image jumps into place, where uCrop animates the move when it is
        // true.
        Drawable drawable = getDrawable();
        if (drawable == null || s.isEmpty()) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        g.mapRect(image);
        if (image.width() < s.width() || image.height() < s.height()) {
            float scale = Math.max(s.width() / image.width(), s.height() / image.height());
            g.postScale(scale, scale, s.centerX(), s.centerY());
            image.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            g.mapRect(image);
            if (j != null) {
                j.onScale(getCurrentScale());
            }
        }
        float dx = image.left > s.left ? s.left - image.left : image.right < s.right ? s.right - image.right : 0f;
        float dy = image.top > s.top ? s.top - image.top : image.bottom < s.bottom ? s.bottom - image.bottom : 0f;
        g.postTranslate(dx, dy);
        setImageMatrix(g);
    }

    /** The part of the image inside the crop rectangle, at screen resolution. */
    public Bitmap crop() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, (int) s.width()), Math.max(1, (int) s.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-s.left, -s.top);
        canvas.concat(g);
        if (getDrawable() != null) {
            getDrawable().draw(canvas);
        }
        return out;
    }
}
