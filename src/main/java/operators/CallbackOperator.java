/*
 * Keeps the source and callback and builds a fresh chain for each subscriber, so every
 * subscription subscribes to the source again.
 */
package operators;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * R8-merged Rx operator. Case 0: the single source's success value first goes to the callback, then
 * downstream (doOnSuccess), as a Maybe.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallbackOperator extends Maybe<Object> {
    public final int caseId;
    public final SingleSource source;
    public final Consumer callback;

    public CallbackOperator(int caseId, SingleSource source, Consumer callback) {
        this.caseId = caseId;
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        // If the callback throws, the subscriber gets that error instead of the value. A source
        // error skips the callback. A Maybe built from a Single never completes empty.
        Single.wrap(source).doOnSuccess(callback).toMaybe().subscribe(observer);
    }
}
