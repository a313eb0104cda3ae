/*
 * background and IO both hold Schedulers.io(), so work on either one shares the same pool;
 * COMPUTATION is the pool sized for CPU-bound work.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx scheduler that background work (requests, database writes) subscribes on. */
public final class RxSchedulers {
    public static final Scheduler background = Schedulers.io();
    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler COMPUTATION = Schedulers.computation();

    private RxSchedulers() {
    }
}
