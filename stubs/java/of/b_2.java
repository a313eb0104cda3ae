// Alias of io.reactivex.internal.observers.LambdaObserver (onNext, onError, onComplete), also used as
// io.reactivex.internal.operators.maybe.MaybeCallbackObserver (onSuccess, onError, onComplete).
package of;

import io.reactivex.disposables.Disposable;

/** As an Observer: onNext per value, then onComplete. As a Single/MaybeObserver: onSuccess OR onComplete, never both. */
public final class b_2<T> extends java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable>
        implements io.reactivex.SingleObserver<T>, io.reactivex.MaybeObserver<T>, io.reactivex.Observer<T>, Disposable {
    private final io.reactivex.functions.Consumer<? super T> onNext;
    private final io.reactivex.functions.Consumer<? super Throwable> onError;
    private final io.reactivex.functions.Action onComplete;

    public b_2(io.reactivex.functions.Consumer<? super T> onNext, io.reactivex.functions.Consumer<? super Throwable> onError,
            io.reactivex.functions.Action onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(T value) {
        if (isDisposed()) return;
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Used as a Maybe or Single observer, this differs from MaybeCallbackObserver, which calls
        // the error consumer even after dispose. Here such an error goes to RxJavaPlugins instead.
        if (isDisposed()) {
            io.reactivex.plugins.RxJavaPlugins.onError(error);
            return;
        }
        lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(error, e));
        }
    }

    @Override
    public void onComplete() {
        // After dispose, completion is dropped silently here, whereas MaybeCallbackObserver still
        // runs its completion action.
        if (isDisposed()) return;
        lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
    }
}
