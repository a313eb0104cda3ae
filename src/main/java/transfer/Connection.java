/*
 * Builds a tagged link between a return-to-fragment source and the booking view model.
 * ArrayUtils.createAction derives an OnClickAction from the pair before the fields are set, and a
 * DateTimeStepFragment is built from the same pair as a side effect.
 */
package transfer;

import app.core.ArrayUtils;

import fragments.DateTimeStepFragment;

import booking.BookingViewModel;
import booking.ChatConfig;
import booking.OnClickAction;
import booking.ReturnToFragmentAction;

public final class Connection extends TaggedBase {

    public final int priority;
    public final int flags;
    public final ReturnToFragmentAction source;
    public final BookingViewModel target;
    public final OnClickAction buffer;
    public final ChatConfig listener;

    public Connection(int priority, int flags, ReturnToFragmentAction source, BookingViewModel target, ChatConfig listener, String tag) {
        // The tag becomes TaggedBase.data.
        super(tag, true);
        OnClickAction action = ArrayUtils.createAction(source, target);
        this.priority = priority;
        this.flags = flags;
        this.source = source;
        this.target = target;
        this.buffer = action;
        this.listener = listener;
        // the instance is not kept
        new DateTimeStepFragment(source, target);
    }
}
