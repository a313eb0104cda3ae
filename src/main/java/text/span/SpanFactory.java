/*
 * Produces a span object; RichTextBuilder calls build once per application.
 */
package text.span;

public interface SpanFactory
{

    Object build();

}
