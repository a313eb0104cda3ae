// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed rx.UiSchedulers; main = mainThread).
package rx;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static io.reactivex.Scheduler main() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
