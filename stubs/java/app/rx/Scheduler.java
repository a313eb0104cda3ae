// Alias of io.reactivex.Scheduler.
package app.rx;

/** A Scheduler that hands every call on to the real one it wraps. */
public class Scheduler extends df.x_2 {
    public Scheduler(io.reactivex.Scheduler scheduler) {
        super(scheduler);
    }
}
