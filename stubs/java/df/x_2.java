// Alias of io.reactivex.Scheduler.
package df;

/** A Scheduler that hands every call on to the real one it wraps. */
public class x_2 extends io.reactivex.Scheduler {
    private final io.reactivex.Scheduler scheduler;

    public x_2(io.reactivex.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run, long delay, java.util.concurrent.TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(java.util.concurrent.TimeUnit unit) {
        return scheduler.now(unit);
    }
}
