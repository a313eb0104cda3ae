/*
 * Abstract base for context elements; it passes null to AbstractElement and shares one static Key
 * instance across subclasses.
 */
package kotlinx.coroutines;

import app.context.AbstractElement;
import t7.DateUtils;

public abstract class CoroutineElement extends AbstractElement {
    public static final DateUtils Key = new DateUtils();

    protected CoroutineElement() {
        super(null);
    }
}
