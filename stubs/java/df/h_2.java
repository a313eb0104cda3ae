// Alias of io.reactivex.SingleSource.
package df;

import io.reactivex.SingleSource;

public interface h_2<T> extends SingleSource<T> {
    /** subscribe(observer) */
    void b(io.reactivex.SingleObserver<? super T> observer);

    /** subscribeOn(scheduler) */
    default of.h_2<T> d(io.reactivex.Scheduler scheduler) {
        return new of.h_2<>(this, scheduler, 1);
    }
}
