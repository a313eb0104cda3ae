// Alias of io.reactivex.disposables.CompositeDisposable.
package ff;

/** Holds disposables and disposes of them together (disposables.CompositeDisposable, with the short names). */
public class CompositeDisposable extends disposables.DisposableBag {
    /** add */
    public boolean c(io.reactivex.disposables.Disposable disposable) {
        return add(disposable);
    }

    /** clear */
    public void e() {
        clear();
    }
}
