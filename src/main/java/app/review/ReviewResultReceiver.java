/*
 * Bridges a ResultReceiver to a ResultSource: when any result arrives on the given handler's
 * thread, the source is completed with null, and both resultCode and resultData are discarded.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ResultSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final ResultSource callback;

    public ReviewResultReceiver(Handler handler, ResultSource callback) {
        super(handler);
        this.callback = callback;
    }

    @Override  // android.os.ResultReceiver
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.trySetResult(null);
    }
}
