// Alias of io.reactivex.internal.operators.single.SingleObserveOn (renamed; the same operator as operators.ObservableObserveOn).
package rf;

/** kind 0: observeOn(scheduler); kind 1: subscribeOn(scheduler). */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ObserveOnObservable<T> extends operators.ObservableObserveOn<T> {
    public ObserveOnObservable(io.reactivex.SingleSource<? extends T> source, io.reactivex.Scheduler scheduler, int kind) {
        super(source, scheduler, kind);
    }
}
