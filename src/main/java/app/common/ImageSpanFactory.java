/*
 * A SpanFactory that makes a new ImageSpan on each build call. Every span shares the one drawable
 * and vertical alignment given at construction.
 */
package app.common;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import text.span.SpanFactory;

/**
 * Builds a fresh ImageSpan of one drawable for each use (RichTextBuilder.appendImage).
 */
public final class ImageSpanFactory implements SpanFactory {
    private final Drawable drawable;
    private final int verticalAlignment;

    public ImageSpanFactory(Drawable drawable, int verticalAlignment) {
        this.drawable = drawable;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public Object build() {
        // Each call returns a different span, but all of them hold the same drawable object, so
        // bounds set on it apply to every span.
        return new ImageSpan(drawable, verticalAlignment);
    }
}
