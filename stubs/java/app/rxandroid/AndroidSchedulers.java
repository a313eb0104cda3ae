// Alias of io.reactivex.android.schedulers.AndroidSchedulers.
package app.rxandroid;

public final class AndroidSchedulers {
    private static final app.rx.Scheduler MAIN = new app.rx.Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    private AndroidSchedulers() {}

    public static app.rx.Scheduler mainThread() {
        return MAIN;
    }
}
