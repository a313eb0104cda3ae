// Alias of io.reactivex.internal.operators.maybe.MaybeCallbackObserver (renamed): success, error and
// completion handlers; also observes a Single (its value goes to the success handler).
package maybeobservers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SubscriptionObserver implements io.reactivex.MaybeObserver<Object>, io.reactivex.SingleObserver<Object>,
        io.reactivex.disposables.Disposable {
    private final MaybeCallbackObserver<Object> observer;

    public SubscriptionObserver(Consumer onSuccess, Consumer onError, Action onComplete) {
        observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
