// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed reactive.android.MainThreadSchedulers).
package reactive.android;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static reactive.Scheduler mainThread() {
        return new reactive.Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
