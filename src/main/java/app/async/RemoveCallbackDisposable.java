/*
 * Lets a coroutine disposal handle cancel a posted callback: dispose removes the stored runnable
 * from the wrapped handler, so a still-pending post does not run.
 */
package app.async;

import kotlinx.coroutines.DisposableHandle;

import camera.tasks.ActionRunnable;

public final class RemoveCallbackDisposable implements DisposableHandle {

    public final HandlerHolder handler;
    public final Runnable action;

    public RemoveCallbackDisposable(HandlerHolder handler, ActionRunnable action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final void dispose() {
        handler.handler.removeCallbacks(action);
    }
}
