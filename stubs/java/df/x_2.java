// Alias of io.reactivex.Scheduler.
package df;

/** A Scheduler that hands every call on to the real one it wraps (the same as df.Scheduler, under the other name). */
public class x_2 extends Scheduler {
    public x_2(io.reactivex.Scheduler scheduler) {
        super(scheduler);
    }
}
