// Alias of io.reactivex.Single (renamed).
package df;

/** A Single that hands on to the real io.reactivex.Single it wraps. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Flow<T> implements io.reactivex.SingleSource<T> {
    protected final io.reactivex.Single<T> single;
    /** The same chain as a Maybe, so a MaybeObserver also gets an empty reply's completion (see fromMaybe). */
    protected io.reactivex.Maybe<T> maybe;

    public Flow(io.reactivex.SingleSource<? extends T> source) {
        this.single = io.reactivex.Single.wrap((io.reactivex.SingleSource) source);
        this.maybe = source instanceof Flow ? ((Flow) source).maybe : single.toMaybe();
    }

    /** A Single over a Maybe (Retrofit's Maybe adapter): empty completes MaybeObservers, fails SingleObservers. */
    public static <T> df.y<T> fromMaybe(io.reactivex.Maybe<T> source) {
        df.y<T> flow = new df.y<>(source.toSingle());
        flow.maybe = source;
        return flow;
    }

    /** The real Single, for handing to the library. */
    public final io.reactivex.Single<T> toSingle() {
        return single;
    }

    @Override
    public final void subscribe(io.reactivex.SingleObserver<? super T> observer) {
        // An observer that is also a MaybeObserver goes to the Maybe form, so an empty fromMaybe
        // source completes it; io.reactivex.Single itself only ever signals success or error.
        if (observer instanceof io.reactivex.MaybeObserver) {
            maybe.subscribe((io.reactivex.MaybeObserver) observer);
        } else {
            single.subscribe(observer);
        }
    }

    /** The real Maybe of the same chain. */
    public final io.reactivex.Maybe<T> toMaybe() {
        return maybe;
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
