// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed mainthread.MainThread: scheduler = mainThread).
package mainthread;

public final class MainThread {
    private MainThread() {
    }

    public static reactive.RxScheduler scheduler() {
        return new reactive.RxScheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
