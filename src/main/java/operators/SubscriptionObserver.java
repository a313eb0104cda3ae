package operators;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

/**
 * Maybe observer with separate success, error and completion handlers, and the Disposable of its
 * subscription (io.reactivex MaybeCallbackObserver does the work).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SubscriptionObserver implements MaybeObserver<Object>, Disposable {
    private final MaybeCallbackObserver<Object> observer;

    public SubscriptionObserver(Consumer onSuccess, Consumer onError, Action onComplete) {
        this.observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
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
