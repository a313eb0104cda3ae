/*
 * Records an offset and length along with a new OnClickAction constructed from the one passed in,
 * not the passed object itself. When a tag is given, it becomes TaggedBase.data.
 */
package transfer;

import booking.OnClickAction;

public final class Snapshot extends TaggedBase {

    public final int offset;
    public final int length;
    public final OnClickAction buffer;

    public Snapshot(int offset, int length, OnClickAction buffer) {
        super(null, false);
        this.offset = offset;
        this.length = length;
        this.buffer = new OnClickAction(buffer);
    }

    public Snapshot(int offset, int length, OnClickAction buffer, String tag) {
        super(tag, false);
        this.offset = offset;
        this.length = length;
        this.buffer = new OnClickAction(buffer);
    }
}
