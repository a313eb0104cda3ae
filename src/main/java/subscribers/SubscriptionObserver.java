/*
 * Serves single, maybe and observable sources with one class. Its own AtomicReference holds the
 * upstream Disposable, which is set once in onSubscribe and swapped for the DISPOSED marker at a
 * terminal event. onSuccess, onError and onComplete are terminal, while onNext may run many times
 * before one of them.
 */
package subscribers;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Callback observer built from (onSuccess, onError, onComplete), as io.reactivex's
 * MaybeCallbackObserver: a value goes to the first consumer, an error to the second, a completion
 * without value to the action. It is also the Disposable of its subscription.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SubscriptionObserver extends AtomicReference<Disposable>
        implements SingleObserver<Object>, MaybeObserver<Object>, Observer<Object>, Disposable {
    private final Consumer onSuccess;
    private final Consumer onError;
    private final Action onComplete;

    public SubscriptionObserver(Consumer onSuccess, Consumer onError, Action onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second Disposable: it disposes the new one and reports the duplicate
        // to RxJavaPlugins.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        // The reference is marked disposed before the callback runs, so isDisposed is already true
        // inside it. A callback that throws can only send its error to the global handler.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(Object value) {
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the handler's own failure are kept together for the global
            // handler.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
