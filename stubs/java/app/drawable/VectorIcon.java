// Stands in for VectorDrawableCompat as the merged icon loader inflates it: the vector drawable
// of androidx.vectordrawable, built from the parser and drawn through it.
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Tint never reaches the inner vector because setTintList is not passed on, and alpha or a filter
 * set before inflate is lost; VectorDrawableCompat keeps and applies all three.
 */
public final class VectorIcon extends Drawable {
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;
    public boolean cachingAllowed = true;
    private VectorDrawableCompat vector;

    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        vector = VectorDrawableCompat.createFromXmlInner(res, parser, attrs, theme);
    }

    @Override
    public void draw(Canvas canvas) {
        if (vector != null) {
            vector.setBounds(getBounds());
            vector.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return vector != null ? vector.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return vector != null ? vector.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (vector != null) {
            vector.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (vector != null) {
            vector.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
