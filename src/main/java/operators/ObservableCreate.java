/*
 * The callable runs once per subscription, not at construction; if it throws or returns null, the
 * subscriber gets an error instead.
 */
package operators;

import java.util.concurrent.Callable;

/**
 * R8-merged Single source. Case 0: emits what the callable returns, worked out on subscription
 * (Single.fromCallable).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObservableCreate extends df.y<Object> {
    public final int caseId;

    public ObservableCreate(int caseId, Callable callable) {
        super(io.reactivex.Single.fromCallable(callable));
        this.caseId = caseId;
    }
}
