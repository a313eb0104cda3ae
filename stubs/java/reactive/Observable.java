// Alias of io.reactivex.Observable (renamed).
package reactive;

import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * An Observable that hands on to the real io.reactivex.Observable it wraps. The Observable aliases
 * form one line, reactive.Observable <- df.Observable <- df.l_2 <- (zf.b_2, df.q_2), and every
 * operator answers a df.l_2, so its result fits any of the names the callers use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Observable<T> implements ObservableSource<T>, rx.Observable<T>, rx.EventStream<T>, reactive.EventStream<T>, stream.EventStream<T> {
    protected final io.reactivex.Observable<T> observable;

    public Observable(ObservableSource<? extends T> source) {
        this.observable = io.reactivex.Observable.wrap((ObservableSource) source);
    }

    /** The real Observable, for handing to the library. */
    public final io.reactivex.Observable<T> toObservable() {
        return observable;
    }

    @Override
    public final void subscribe(io.reactivex.Observer<? super T> observer) {
        observable.subscribe(observer);
    }

    @Override
    public final of.b_2<T> subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    @Override
    public final of.b_2<T> subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public final of.b_2<T> subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        of.b_2<T> observer = new of.b_2<>(onNext, onError, onComplete);
        observable.subscribe(observer);
        return observer;
    }

    public final <U> df.l_2<U> ofType(Class<U> type) {
        return new df.l_2<>(observable.ofType(type));
    }

    public final df.l_2<T> observeOn(Scheduler scheduler) {
        return new df.l_2<>(observable.observeOn(scheduler));
    }

    public final df.l_2<T> subscribeOn(Scheduler scheduler) {
        return new df.l_2<>(observable.subscribeOn(scheduler));
    }

    public final df.l_2<T> debounce(long timeout, java.util.concurrent.TimeUnit unit) {
        return new df.l_2<>(observable.debounce(timeout, unit));
    }

    public final df.l_2<T> distinctUntilChanged() {
        return new df.l_2<>(observable.distinctUntilChanged());
    }

    public final <R> df.l_2<R> flatMap(io.reactivex.functions.Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new df.l_2<>(observable.flatMap(mapper));
    }
}
