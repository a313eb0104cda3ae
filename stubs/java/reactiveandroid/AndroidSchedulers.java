// Alias of io.reactivex.android.schedulers.AndroidSchedulers.
package reactiveandroid;

public final class AndroidSchedulers {
    private static final reactive.Scheduler MAIN = new reactive.Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    private AndroidSchedulers() {}

    public static reactive.Scheduler mainThread() {
        return MAIN;
    }
}
