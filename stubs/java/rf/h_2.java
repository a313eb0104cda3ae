// Alias of io.reactivex.internal.operators.single.SingleObserveOn / SingleSubscribeOn.
package rf;

/** kind 0: observeOn(scheduler); kind 1: subscribeOn(scheduler). Also an app.operators.ScheduledObservable. */
public class h_2<T> extends app.operators.ScheduledObservable<T> {
    public h_2(io.reactivex.SingleSource<? extends T> source, io.reactivex.Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
