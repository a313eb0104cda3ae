// Alias of io.reactivex.Scheduler (the same wrapper as df.Scheduler, under this package's name).
package reactive;

public class Scheduler extends df.Scheduler {
    public Scheduler(io.reactivex.Scheduler scheduler) {
        super(scheduler);
    }
}
