// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed rxandroid.MainSchedulers).
package rxandroid;

public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
