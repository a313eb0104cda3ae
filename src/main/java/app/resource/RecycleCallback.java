/*
 * Returning false for any other what lets the Handler pass the message on to its own
 * handleMessage.
 */
package app.resource;

import android.os.Handler;
import android.os.Message;

/**
 * R8-merged handler callback. Case 0: a message 1 carries a pooled resource that is recycled on
 * the handler's thread (posted by CallWrapper.dispatchTask so recycles do not nest).
 */
public final class RecycleCallback implements Handler.Callback {
    public final int caseId;

    public RecycleCallback(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((PooledResource) message.obj).recycle();
        return true;
    }
}
