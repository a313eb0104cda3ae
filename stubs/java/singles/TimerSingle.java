// Alias of io.reactivex.internal.operators.single.SingleTimer (renamed singles.TimerSingle): emits
// 0 after one unit of time on the given scheduler.
package singles;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import reactive.RxSingle;

public class TimerSingle extends RxSingle<Long> {
    public TimerSingle(TimeUnit unit, Scheduler scheduler) {
        // The delay is fixed at one unit here, whereas RxJava's SingleTimer takes the delay as its
        // own constructor argument.
        super(io.reactivex.Single.timer(1L, unit, scheduler));
    }
}
