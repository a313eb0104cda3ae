// Alias of io.reactivex.schedulers.Schedulers (io).
package schedulers;

public final class Schedulers {
    public static final reactive.Scheduler io = new reactive.Scheduler(yf.e_2.b);

    private Schedulers() {}
}
