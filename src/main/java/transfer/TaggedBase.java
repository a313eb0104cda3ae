package transfer;

import core.BaseModel;

/**
 * Base for the transfer models. It holds one optional value, set once at construction.
 */
public abstract class TaggedBase extends BaseModel {

    public final Object data;

    public TaggedBase(Object data, boolean __filler) {
        super();
        this.data = data;
    }
}
