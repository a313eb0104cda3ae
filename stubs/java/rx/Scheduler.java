// Alias of io.reactivex.Scheduler.
package rx;

/** A Scheduler that hands every call on to the real one it wraps. */
public class Scheduler extends io.reactivex.Scheduler {
    private final io.reactivex.Scheduler scheduler;

    public Scheduler(io.reactivex.Scheduler scheduler) {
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
