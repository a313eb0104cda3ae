/*
 * Both factories return a CompletionSource. forResult returns one already settled; call returns
 * one that settles later, on the executor's thread, with the callable's value or failure.
 */
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.CompletionSource;

/** Makes tasks: one already done, or one that runs a callable on an executor. */
public final class TaskCalls {
    private TaskCalls() {
    }

    public static CompletionSource forResult(Object result) {
        CompletionSource source = new CompletionSource();
        source.complete(result);
        return source;
    }

    public static CompletionSource call(Executor executor, Callable<?> callable) {
        // Null arguments throw at once, before anything is handed to the executor.
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        if (callable == null) {
            throw new NullPointerException("Callback must not be null");
        }
        CompletionSource source = new CompletionSource();
        executor.execute(() -> {
            try {
                source.complete(callable.call());
            } catch (Exception e) {
                source.fail(e);
            } catch (Throwable t) {
                // fail takes only an Exception, so an Error or other Throwable is wrapped in a
                // RuntimeException.
                source.fail(new RuntimeException(t));
            }
        });
        return source;
    }
}
