// Alias of io.reactivex.Single (renamed).
package df;

/** A Single that hands on to the real io.reactivex.Single it wraps. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Flow<T> implements io.reactivex.SingleSource<T> {
    protected final io.reactivex.Single<T> single;

    public Flow(io.reactivex.SingleSource<? extends T> source) {
        this.single = io.reactivex.Single.wrap((io.reactivex.SingleSource) source);
    }

    /** The real Single, for handing to the library. */
    public final io.reactivex.Single<T> toSingle() {
        return single;
    }

    @Override
    public final void subscribe(io.reactivex.SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }

    /** subscribeOn(scheduler) */
    public final rf.ObserveOnObservable<T> subscribeOn(io.reactivex.Scheduler scheduler) {
        return new rf.ObserveOnObservable<>(this, scheduler, 1);
    }

    /** subscribeOn(scheduler), under its R8 name */
    public rf.h_2<T> d(io.reactivex.Scheduler scheduler) {
        return new rf.h_2<>(this, scheduler, 1);
    }

    /** observeOn(scheduler) */
    public final rf.ObserveOnObservable<T> observeOn(io.reactivex.Scheduler scheduler) {
        return new rf.ObserveOnObservable<>(this, scheduler, 0);
    }

    /** map(mapper) */
    public final <R> df.y<R> map(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return new df.y<>(single.map(mapper));
    }

    /** subscribe(onSuccess, onError) */
    public final io.reactivex.disposables.Disposable subscribe(io.reactivex.functions.Consumer<? super T> onSuccess,
            io.reactivex.functions.Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }
}
