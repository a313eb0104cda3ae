// Alias of io.reactivex.android.schedulers.AndroidSchedulers (renamed schedulers.UiSchedulers).
package schedulers;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static reactive.Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
