// Alias of io.reactivex.internal.operators.single.SingleObserveOn / SingleSubscribeOn (renamed).
package app.operators;

/** kind 0: observeOn(scheduler); kind 1: subscribeOn(scheduler). The same operator as of.h_2. */
public class ScheduledObservable<T> extends of.h_2<T> {
    public ScheduledObservable(io.reactivex.SingleSource<? extends T> source, io.reactivex.Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
