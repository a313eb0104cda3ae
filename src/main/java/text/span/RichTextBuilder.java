/*
 * Builds styled text by appending plain strings, strings covered by span objects, or image
 * placeholders. The overridden editing calls return this builder so that chained calls stay on it,
 * and most text-taking overrides drop a null argument instead of passing it on to
 * SpannableStringBuilder. Each span comes from a SpanElement factory and is applied across exactly
 * the range that the matching append just added.
 */
package text.span;

import android.text.SpannableStringBuilder;

import java.util.Arrays;

public final class RichTextBuilder extends SpannableStringBuilder
{

    public RichTextBuilder()
    {
        super("");
    }

    public final SpannableStringBuilder append(CharSequence other)
    {
        if(other != null)
            super.append(other);
        return this;
    }

    public final SpannableStringBuilder append(char c)
    {
        super.append(c);
        return this;
    }

    public final SpannableStringBuilder delete(int startIndex, int endIndex)
    {
        super.delete(startIndex, endIndex);
        return this;
    }

    public final SpannableStringBuilder insert(int flags, CharSequence text)
    {
        if(text != null)
            super.insert(flags, text);
        return this;
    }

    public final SpannableStringBuilder replace(int start, int end, CharSequence text, int tbstart, int tbend)
    {
        if(text != null)
            super.replace(start, end, text, tbstart, tbend);
        return this;
    }

    public final SpannableStringBuilder replace(int start, int end, CharSequence text)
    {
        if(text != null)
            super.replace(start, end, text);
        return this;
    }

    public final SpannableStringBuilder append(CharSequence text, int i1, int j1)
    {
        super.append(text, i1, j1);
        return this;
    }

    public final SpannableStringBuilder append(CharSequence text, Object what, int flags)
    {
        if(text != null)
            super.append(text, what, flags);
        return this;
    }

    public final char charAt(int index)
    {
        return super.charAt(index);
    }

    public final int length()
    {
        return super.length();
    }

    public final void appendText(CharSequence string)
    {
        if(string != null)
            super.append(string);
    }

    /**
     * Records the length before and after appending, then applies one freshly built span per
     * element across that range with flags 0. For example, with "ab" already held, appending "cd"
     * with two elements puts both spans on 2..4. An empty string gives zero-length spans, and a
     * null string adds nothing.
     */
    public final void appendWithSpans(CharSequence string, SpanElement... spanElements)
    {
        if(string != null)
        {
            int startPos = super.length();
            appendText(string);
            int endPos = super.length();
            Object spans[];
            spanElements = Arrays.copyOf(spanElements, spanElements.length);
            spans = spanElements;
            int i = 0;
            for(int j = spans.length; i <j; i++)
            {
                SpanElement spanElement = spanElements[i];
                setSpan(spanElement.factory.build(), startPos, endPos, 0);
            }

        }
    }

    /**
     * Appends a single-space placeholder and sets the image span over it, so the image occupies
     * one character, e.g. positions 5..6 when five characters were already held.
     */
    public final void appendImage(ImageSpanElement image)
    {
        String IMAGE_PLACEHOLDER = " ";
        int startPos = super.length();
        appendText(IMAGE_PLACEHOLDER);
        int endPos = super.length();
        setSpan(image.factory.build(), startPos, endPos, 0);
    }
}
