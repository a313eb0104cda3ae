/*
 * Draws a camera-scanner overlay: a translucent mask over the whole view except for a centred
 * rectangular window, plus four L-shaped corner marks on that window. The window size comes from
 * width and height ratios of the view and is computed in onSizeChanged, and onDraw draws nothing
 * until then. Colours, ratios, stroke width and rounding come from XML attributes or field
 * defaults. initPaints turns them into two Paint objects, and chaining setters can change them
 * later.
 */
package com.milatro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import vn.fenmelio.milatro.R;

public class ScannerView extends View {
    /**
     * Null until the first onSizeChanged; onDraw returns early while it is null.
     */
    public Rect scanRect;
    public Paint maskPaint;
    public Paint borderPaint;
    public int maskColor1 = Color.parseColor("#60000000");
    public int borderColor1 = Color.parseColor("#FFFFFFFF");
    public float widthRatio1 = 0.8f;
    public float heightRatio1 = 0.3f;
    /**
     * Corner-arm length as a fraction of the window, not the view: the arm is the canvas width
     * times widthRatio1 times this value.
     */
    public float borderLineWidthRatio1 = 0.1f;
    public float borderLineHeightRatio1 = 0.2f;
    public int borderStrokeWidth = 5;
    /**
     * Not read from XML; used both as the CornerPathEffect radius and, when rounding is on, as the
     * corner radius of the mask window.
     */
    public int borderCornerRadius = 25;
    public boolean borderCornerRounded = false;

    public ScannerView(Context context) {
        super(context);
        initPaints();
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to the field's current value when it is absent, so the field
        // initialisers act as the defaults.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScannerView, 0, 0);
        try {
            maskColor1 = attributes.getColor(R.styleable.ScannerView_maskColor, maskColor1);
            borderColor1 = attributes.getColor(R.styleable.ScannerView_borderColor, borderColor1);
            widthRatio1 = attributes.getFloat(R.styleable.ScannerView_widthRatio, widthRatio1);
            heightRatio1 = attributes.getFloat(R.styleable.ScannerView_heightRatio, heightRatio1);
            borderLineWidthRatio1 = attributes.getFloat(R.styleable.ScannerView_borderLineWidthRatio, borderLineWidthRatio1);
            borderLineHeightRatio1 = attributes.getFloat(R.styleable.ScannerView_borderLineHeightRatio, borderLineHeightRatio1);
            borderStrokeWidth = attributes.getDimensionPixelSize(R.styleable.ScannerView_borderStrokeWidth, borderStrokeWidth);
            borderCornerRounded = attributes.getBoolean(R.styleable.ScannerView_borderConnerRounded, borderCornerRounded);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            attributes.recycle();
        }
        // The paints are built only after the attributes are read, so they pick up the XML values.
        initPaints();
    }

    public final void initPaints() {
        maskPaint = new Paint();
        maskPaint.setColor(maskColor1);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);

        // The path effect is set only here, so a later setBorderCornerRounded changes the mask's
        // corner rounding in onDraw but leaves borderPaint as it was.
        if (borderCornerRounded) {
            borderPaint.setPathEffect(new CornerPathEffect(borderCornerRadius));
        }

        borderPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (scanRect == null) {
            return;
        }
        RectF scanRectF = new RectF(scanRect.left, scanRect.top, scanRect.right, scanRect.bottom);
        Path maskPath = new Path();
        maskPath.addRoundRect(scanRectF, borderCornerRounded ? borderCornerRadius : 0, borderCornerRounded ? borderCornerRadius : 0, Path.Direction.CW);
        // Inverse winding fills everything outside the rectangle, leaving the scan window clear
        // and darkening the rest.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint);

        // Example: a 1000 by 2000 canvas with the defaults gives arms of 1000 × 0.8 × 0.1 = 80 px
        // across and 2000 × 0.3 × 0.2 = 120 px down.
        int lineWidth = (int) (canvas.getWidth() * borderLineWidthRatio1 * widthRatio1);
        int lineHeight = (int) (canvas.getHeight() * borderLineHeightRatio1 * heightRatio1);

        // Draw left-top border
        Path borderPath = new Path();
        // One Path collects all four corners; each moveTo starts a new contour, and each drawPath
        // also redraws the corners added before it.
        borderPath.moveTo(scanRect.left, scanRect.top + lineHeight);
        borderPath.lineTo(scanRect.left, scanRect.top);
        borderPath.lineTo(scanRect.left + lineWidth, scanRect.top);
        canvas.drawPath(borderPath, borderPaint);

        // Draw right-top border
        borderPath.moveTo(scanRect.right, scanRect.top + lineHeight);
        borderPath.lineTo(scanRect.right, scanRect.top);
        borderPath.lineTo(scanRect.right - lineWidth, scanRect.top);
        canvas.drawPath(borderPath, borderPaint);

        // Draw right-bottom border
        borderPath.moveTo(scanRect.right, scanRect.bottom - lineHeight);
        borderPath.lineTo(scanRect.right, scanRect.bottom);
        borderPath.lineTo(scanRect.right - lineWidth, scanRect.bottom);
        canvas.drawPath(borderPath, borderPaint);

        // Draw left-bottom border
        borderPath.moveTo(scanRect.left, scanRect.bottom - lineHeight);
        borderPath.lineTo(scanRect.left, scanRect.bottom);
        borderPath.lineTo(scanRect.left + lineWidth, scanRect.bottom);
        canvas.drawPath(borderPath, borderPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        Point screenSize = new Point(getWidth(), getHeight());
        int realWidth = (int) (getWidth() * widthRatio1);
        int realHeight = (int) (getHeight() * heightRatio1);
        // Centres the window. Example: a 1080 by 1920 view with ratios 0.8 and 0.3 gives 864 by
        // 576, offsets 108 and 672, and scanRect (108, 672, 972, 1248).
        int leftOffset = (screenSize.x - realWidth) / 2;
        int topOffset = (screenSize.y - realHeight) / 2;
        scanRect = new Rect(leftOffset, topOffset, leftOffset + realWidth, topOffset + realHeight);
    }

    /**
     * Changes the paint only, not maskColor1; like the other setters, it requests a redraw and
     * returns this for chaining.
     */
    public ScannerView setMaskColor(@ColorInt int maskColor) {
        maskPaint.setColor(maskColor);
        invalidate();
        requestLayout();
        return this;
    }

    public ScannerView setBorderColor(@ColorInt int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
        requestLayout();
        return this;
    }

    public ScannerView setBorderStrokeWidth(int strokeWidth) {
        borderStrokeWidth = strokeWidth;
        borderPaint.setStrokeWidth(strokeWidth);
        invalidate();
        requestLayout();
        return this;
    }

    public ScannerView setBorderCornerRounded(boolean rounded) {
        borderCornerRounded = rounded;
        invalidate();
        requestLayout();
        return this;
    }

    public ScannerView setBorderLineSize(float widthRatio, float heightRatio) {
        borderLineWidthRatio1 = widthRatio;
        borderLineHeightRatio1 = heightRatio;
        invalidate();
        requestLayout();
        return this;
    }

    /**
     * scanRect is rebuilt only in onSizeChanged, so the new ratios move the window only after the
     * next size change, while onDraw's arm lengths use them at once.
     */
    public ScannerView setBorderSize(float widthRatio, float heightRatio) {
        widthRatio1 = widthRatio;
        heightRatio1 = heightRatio;
        invalidate();
        requestLayout();
        return this;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }
}
