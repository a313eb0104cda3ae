// Alias of io.reactivex.internal.operators.single.SingleObserveOn / SingleSubscribeOn (renamed).
package rxops;

/** kind 0: observeOn(scheduler); kind 1: subscribeOn(scheduler). */
public class SchedulerSingle<T> extends rf.h_2<T> {
    public SchedulerSingle(io.reactivex.SingleSource<? extends T> source, io.reactivex.Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
