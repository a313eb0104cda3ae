package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The Rx scheduler that background work (requests, database writes) subscribes on. */
public final class RxSchedulers {
    public static final Scheduler background = Schedulers.io();
    public static final reactive.RxScheduler IO = new reactive.RxScheduler(Schedulers.io());
    public static final reactive.RxScheduler COMPUTATION = new reactive.RxScheduler(Schedulers.computation());

    private RxSchedulers() {
    }
}
