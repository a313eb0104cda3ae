// Alias of io.reactivex.schedulers.Schedulers (renamed): the computation and io schedulers.
package rxschedulers;

import io.reactivex.schedulers.Schedulers;

public final class SchedulerPool {
    public static final rx.Scheduler computation = new rx.Scheduler(Schedulers.computation());
    public static final rx.Scheduler io = new rx.Scheduler(Schedulers.io());

    private SchedulerPool() {
    }
}
