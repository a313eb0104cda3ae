// Alias of io.reactivex.internal.operators.single.SingleObserveOn (kind 0) and SingleSubscribeOn
// (kind 1), renamed singles.ScheduledSingle.
package singles;

import io.reactivex.Scheduler;
import reactive.RxSingle;

public class ScheduledSingle<T> extends RxSingle<T> {
    public ScheduledSingle(RxSingle<T> source, Scheduler scheduler, int kind) {
        super(kind == 0 ? io.reactivex.Single.wrap(source).observeOn(scheduler)
                : io.reactivex.Single.wrap(source).subscribeOn(scheduler));
    }
}
