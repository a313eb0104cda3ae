// Alias of io.reactivex.internal.operators.single.SingleObserveOn (renamed operators.ObserveOnFlow).
package operators;

/** kind 0: observeOn(scheduler); kind 1: subscribeOn(scheduler). */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ObserveOnFlow<T> extends df.y<T> {
    public ObserveOnFlow(io.reactivex.SingleSource<? extends T> source, io.reactivex.Scheduler scheduler, int kind) {
        super(kind == 0 ? io.reactivex.Single.wrap((io.reactivex.SingleSource) source).observeOn(scheduler)
                : io.reactivex.Single.wrap((io.reactivex.SingleSource) source).subscribeOn(scheduler));
    }
}
