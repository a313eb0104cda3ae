/*
 * Forwards every SingleObserver and Disposable call to one ConsumerSingleObserver built from the
 * two consumers.
 */
package observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * R8-merged observer class. Case 0, the only one built, is a Single observer that hands the value
 * to its first consumer and the error to its second, and is the Disposable of that subscription
 * (io.reactivex ConsumerSingleObserver does the work).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ConsumerPair implements SingleObserver<Object>, Disposable {
    public final int caseId;
    private final ConsumerSingleObserver<Object> observer;

    public ConsumerPair(int caseId, Consumer onSuccess, Consumer onError) {
        this.caseId = caseId;
        // If onSuccess throws, the exception goes to RxJavaPlugins.onError, not to the onError
        // consumer; a throwing onError consumer is reported there too.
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
        // Disposing before a result arrives cancels the upstream, and no consumer is called.
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Also true after a success or error, since the inner observer marks itself disposed on a
        // terminal event.
        return observer.isDisposed();
    }
}
