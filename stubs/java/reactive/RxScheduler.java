// Alias of io.reactivex.Scheduler (renamed reactive.RxScheduler; the same wrapper as df.Scheduler).
package reactive;

public class RxScheduler extends df.Scheduler {
    public RxScheduler(io.reactivex.Scheduler scheduler) {
        super(scheduler);
    }
}
