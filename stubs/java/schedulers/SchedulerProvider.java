// Alias of io.reactivex.schedulers.Schedulers (renamed schedulers.SchedulerProvider; IO = Schedulers.io()).
package schedulers;

public final class SchedulerProvider {
    public static final io.reactivex.Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private SchedulerProvider() {
    }
}
