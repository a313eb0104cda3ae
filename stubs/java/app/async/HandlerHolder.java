// Stands in for kotlinx.coroutines.android.HandlerContext as R8 left it (its handler field is not
// public in the served library): the main-thread handler that posts and removes blocks.
package app.async;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
