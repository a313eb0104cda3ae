/*
 * Span element that RichTextBuilder.appendImage applies over a one-character placeholder.
 */
package text.span;

import app.common.ImageSpanFactory;

public final class ImageSpanElement extends SpanElement
{

    public ImageSpanElement(ImageSpanFactory imageSpanFactory)
    {
		super(imageSpanFactory);
    }

}
