/*
 * Settles only once, by complete or fail, and one lock guards every field. Continuations added
 * before settling wait in a list, which settling drains and runs. Continuations added after
 * settling run at once or fail at once. Each continuation yields a new source that succeeds with
 * null after its action runs, so the chain carries no values.
 */
package tasks;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task and its completion source in one: complete or fail it once, and continuations added
 * before or after run on their executor when it succeeds.
 */
public final class CompletionSource {
    private final Object lock = new Object();
    private final List<Runnable> onSuccess = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    public boolean complete(Object value) {
        List<Runnable> pending;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            // The pending list is copied and cleared under the lock and then run after the lock is
            // released, so the lock is not held while a continuation runs.
            pending = new ArrayList<>(onSuccess);
            onSuccess.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
        return true;
    }

    public boolean fail(Exception exception) {
        List<Runnable> pending;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            error = exception;
            // Failure also drains the list: each queued step sees the error and fails its own next
            // task.
            pending = new ArrayList<>(onSuccess);
            onSuccess.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
        return true;
    }

    public boolean isComplete() {
        synchronized (lock) {
            return done;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return done && error == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!done) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (error != null) {
                throw new IllegalStateException(error);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return error;
        }
    }

    /**
     * Runs the action on the executor once this succeeds; the returned task completes after it.
     */
    public CompletionSource continueOnSuccess(Executor executor, Action action) {
        CompletionSource next = new CompletionSource();
        Runnable step = () -> {
            Exception failure = getException();
            if (failure != null) {
                next.fail(failure);
                return;
            }
            executor.execute(() -> {
                try {
                    action.run();
                    next.complete(null);
                } catch (Exception e) {
                    next.fail(e);
                }
            });
        };
        boolean runNow;
        synchronized (lock) {
            // Already failed: the next task fails with the same exception, and the executor is not
            // used.
            if (done && error != null) {
                next.fail(error);
                return next;
            }
            runNow = done;
            if (!done) {
                onSuccess.add(step);
            }
        }
        if (runNow) {
            // Already succeeded: the step runs on the calling thread, but the action still goes to
            // the executor. For example, after complete(x), continueOnSuccess(e, a) hands a to e,
            // and next completes with null once a returns.
            step.run();
        }
        return next;
    }
}
