// Alias of io.reactivex.Single (b = subscribe, d = subscribeOn).
package df;

/** A Single that hands on to the real io.reactivex.Single it wraps (see reactive.Flow for its supertypes). */
public class y<T> extends rx.Single<T> implements df.h_2<T> {
    public y(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }

    /** subscribe(observer) */
    public final void b(io.reactivex.SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeOn(scheduler) */
    public final rf.h_2<T> d(io.reactivex.Scheduler scheduler) {
        return new rf.h_2<>(this, scheduler, 1);
    }
}
