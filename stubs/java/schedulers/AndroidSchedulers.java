// Alias of io.reactivex.android.schedulers.AndroidSchedulers.
package schedulers;

public final class AndroidSchedulers {
    private static final reactive.Scheduler MAIN = new reactive.Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    private AndroidSchedulers() {}

    public static reactive.Scheduler mainThread() {
        return MAIN;
    }
}
