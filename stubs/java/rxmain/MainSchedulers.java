// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed).
package rxmain;

public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static rx.Scheduler mainThread() {
        return new rx.Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
