package operators;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Consumer;

/**
 * R8-merged Rx operator. Case 0: the source's success value first goes to the callback, then
 * downstream (Maybe.doOnSuccess).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallbackOperator extends Maybe<Object> {
    public final int caseId;
    public final MaybeSource source;
    public final Consumer callback;

    public CallbackOperator(int caseId, MaybeSource source, Consumer callback) {
        this.caseId = caseId;
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        Maybe.wrap(source).doOnSuccess(callback).subscribe(observer);
    }
}
