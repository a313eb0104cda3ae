// Alias of io.reactivex.internal.operators.single.SingleTimer (renamed).
package rxops;

import java.util.concurrent.TimeUnit;

/**
 * Single.timer: emits 0 once the delay has passed on the scheduler. The only call site passes no
 * delay, so the lock it times lasts DELAY units.
 */
public final class TimerSingle implements io.reactivex.SingleSource<Long> {
    public static final long DELAY = 30;
    private final io.reactivex.Single<Long> timer;

    public TimerSingle(TimeUnit unit, io.reactivex.Scheduler scheduler) {
        // The delay is always DELAY units here; RxJava's SingleTimer takes its delay as an
        // argument.
        timer = io.reactivex.Single.timer(DELAY, unit, scheduler);
    }

    @Override
    public void subscribe(io.reactivex.SingleObserver<? super Long> observer) {
        timer.subscribe(observer);
    }

    public SchedulerSingle<Long> subscribeOn(io.reactivex.Scheduler scheduler) {
        return new SchedulerSingle<>(this, scheduler, 1);
    }
}
