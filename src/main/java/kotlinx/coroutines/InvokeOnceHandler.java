/*
 * Wraps a Function1 so that it runs at most once, no matter how many times or from how many
 * threads completion is signalled. A compare-and-set on the volatile _invoked field moves it from
 * 0 to 1 exactly once.
 */
package kotlinx.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends CompletionHandlerBase {
    /**
     * newUpdater looks up the field by the name "_invoked", which must remain a volatile int, or
     * class initialization fails.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    private volatile int _invoked;
    public final Function1 handler;

    public InvokeOnceHandler(Function1 function1) {
        this.handler = function1;
        this._invoked = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is treated as the completion cause and passed on; the result is always
        // Unit.
        handleCompletion((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void handleCompletion(Throwable cause) {
        // Runs the handler only on the first call
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
