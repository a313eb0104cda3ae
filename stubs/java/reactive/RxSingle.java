// Alias of io.reactivex.Single (renamed reactive.RxSingle): hands on to the real Single it wraps.
package reactive;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.Scheduler;

public class RxSingle<T> implements SingleSource<T> {
    protected final io.reactivex.Single<T> single;

    public RxSingle(SingleSource<T> source) {
        this.single = io.reactivex.Single.wrap(source);
    }

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }

    public final singles.ScheduledSingle<T> subscribeOn(Scheduler scheduler) {
        return new singles.ScheduledSingle<>(this, scheduler, 1);
    }
}
