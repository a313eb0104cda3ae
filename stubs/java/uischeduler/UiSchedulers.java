// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed uischeduler.UiSchedulers).
package uischeduler;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
