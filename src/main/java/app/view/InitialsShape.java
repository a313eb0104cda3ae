/*
 * Draws text on a filled circle. The circle uses backgroundColorRes, and the text uses
 * textColorRes at a size of half the shape's width; both are centred on the shape. Colour
 * resources are resolved through the context on every draw, and the passed Paint is left with the
 * text colour, size and alignment set.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;

import androidx.core.content.ContextCompat;
import app.util.Intrinsics;

public final class InitialsShape extends Shape {
    public final Context context;
    public final int backgroundColorRes;
    public final int textColorRes;
    public final String text;

    public InitialsShape(Context context, String text, int backgroundColorRes, int textColorRes) {
        super();
        this.context = context;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.text = text;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        Intrinsics.checkParameterNotNull(canvas, "canvas");
        Intrinsics.checkParameterNotNull(paint, "paint");
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(this.context, this.backgroundColorRes));
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2.0f, paint);
        paint.setColor(ContextCompat.getColor(this.context, this.textColorRes));
        paint.setTextSize(getWidth() / 2.0f);
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        String text = this.text;
        paint.getTextBounds(text, 0, text.length(), rect);
        int width = rect.width();
        int height = rect.height();
        // Centres by measured bounds. For width 100 and text bounds 40 by 30, x is 50 - 20 = 30
        // and the baseline y is 50 + 15 = 65. The halves use integer division, so odd bound sizes
        // lose half a pixel.
        canvas.drawText(text, (getWidth() / 2.0f) - (width / 2), (getHeight() / 2.0f) + (height / 2), paint);
    }
}
