// Alias of io.reactivex.internal.operators.single.SingleObserveOn.
package of;

/** kind 0: observeOn(scheduler); kind 1: subscribeOn(scheduler). */
@SuppressWarnings({"unchecked", "rawtypes"})
public class h_2<T> extends df.y<T> {
    public h_2(io.reactivex.SingleSource<? extends T> source, io.reactivex.Scheduler scheduler, int kind) {
        super(kind == 0 ? io.reactivex.Single.wrap((io.reactivex.SingleSource) source).observeOn(scheduler)
                : io.reactivex.Single.wrap((io.reactivex.SingleSource) source).subscribeOn(scheduler));
        if (source instanceof df.Flow) {
            io.reactivex.Maybe<T> upstream = ((df.Flow<T>) source).toMaybe();
            maybe = kind == 0 ? upstream.observeOn(scheduler) : upstream.subscribeOn(scheduler);
        }
    }
}
