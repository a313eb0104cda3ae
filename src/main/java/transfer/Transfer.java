/*
 * Like Connection, but with width, height and two ChatConfig callbacks, and it stores the
 * OnClickAction passed in rather than a derived one. The action derivation and the fragment
 * construction still run on the source and target pair.
 */
package transfer;

import app.core.ArrayUtils;

import fragments.DateTimeStepFragment;

import booking.BookingViewModel;
import booking.ChatConfig;
import booking.OnClickAction;
import booking.ReturnToFragmentAction;

public final class Transfer extends TaggedBase {

    public final int width;
    public final int height;
    public final ReturnToFragmentAction source;
    public final BookingViewModel target;
    public final OnClickAction buffer;
    public final ChatConfig listener;
    public final ChatConfig callback;

    /**
     * The first argument is height and the second is width, the reverse of the field order.
     */
    public Transfer(int height, int width, ReturnToFragmentAction source, BookingViewModel target, ChatConfig listener, ChatConfig callback, OnClickAction buffer) {
        super(null, true);
        this.width = width;
        this.height = height;
        this.source = source;
        this.target = target;
        this.buffer = buffer;
        this.listener = listener;
        this.callback = callback;
        // results are not kept
        ArrayUtils.createAction(source, target);
        new DateTimeStepFragment(source, target);
    }
}
