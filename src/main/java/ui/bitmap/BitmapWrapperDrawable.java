/*
 * Draws a bitmap unscaled at the canvas origin and reports its pixel size as both its intrinsic
 * and its minimum size. Width and height are captured once in the constructor, so a null bitmap
 * yields a 0×0 drawable. Alpha and colour filter changes go to the shared Paint that draw uses.
 */
package ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapWrapperDrawable extends Drawable
{

    public final void draw(Canvas canvas)
    {
        // A null or recycled bitmap draws nothing, since drawing recycled pixels would throw; the
        // drawable's bounds are not consulted.
        if(bitmap != null)
            if(!bitmap.isRecycled())
            {
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            }
    }

    public final void setAlpha(int alpha)
    {
        paint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter cf)
    {
        paint.setColorFilter(cf);
    }

    // PixelFormat.TRANSLUCENT
    public final int getOpacity()
    {
        return -3;
    }

    public final int getIntrinsicWidth()
    {
        return width;
    }

    public final int getIntrinsicHeight()
    {
        return height;
    }

    public final int getMinimumWidth()
    {
        return width;
    }

    public final int getMinimumHeight()
    {
        return height;
    }

    public BitmapWrapperDrawable(Bitmap bitmap)
    {
        super();
        this.bitmap = bitmap;
        if(bitmap != null)
        {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else
        {
            width = 0;
            height = 0;
        }
        // Dithering and bitmap filtering smooth colour banding and scaled output.
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final Paint paint;

}
