// Alias of io.reactivex.android.schedulers.AndroidSchedulers (mainThread).
package mainthread;

public final class MainThreadScheduler {
    private MainThreadScheduler() {}

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
