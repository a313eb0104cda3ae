// Alias of io.reactivex.schedulers.Schedulers (b = IO = io).
package yf;

public final class Schedulers {
    public static final df.Scheduler b = new df.Scheduler(io.reactivex.schedulers.Schedulers.io());
    public static final df.Scheduler IO = b;

    private Schedulers() {}
}
