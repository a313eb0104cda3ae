package observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/** Single observer handing the value to onSuccess and the error to onError (ConsumerSingleObserver does the work). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultObserver implements SingleObserver<Object>, Disposable {
    private final ConsumerSingleObserver<Object> observer;

    public ResultObserver(Consumer onSuccess, Consumer onError) {
        this.observer = new ConsumerSingleObserver<>(onSuccess, onError);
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
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
