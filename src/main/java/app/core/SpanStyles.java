/*
 * Wraps Android span factories in SpanElement; each lambda builds a new span object every time it
 * is invoked, with the colour captured from the argument.
 */
package app.core;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import text.span.SpanElement;

/** Span elements for RichTextBuilder: a text colour, and bold emphasis. */
public final class SpanStyles {
    private SpanStyles() {
    }

    public static SpanElement foregroundColor(int color) {
        return new SpanElement(() -> new ForegroundColorSpan(color));
    }

    public static SpanElement emphasis() {
        return new SpanElement(() -> new StyleSpan(Typeface.BOLD));
    }
}
