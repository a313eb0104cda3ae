/*
 * Holds the factory that RichTextBuilder calls to build each fresh span object.
 */
package text.span;

public class SpanElement
{

    public SpanElement(SpanFactory spanFactory)
    {
        super();
        factory = spanFactory;
    }

    public final SpanFactory factory;
    
}
