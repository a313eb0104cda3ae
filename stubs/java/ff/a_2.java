// Alias of io.reactivex.disposables.CompositeDisposable.
package ff;

/** Holds disposables and disposes of them together, through a real CompositeDisposable. */
public final class a_2 implements io.reactivex.disposables.Disposable {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public boolean add(io.reactivex.disposables.Disposable disposable) {
        return disposables.add(disposable);
    }

    /** add */
    public boolean c(io.reactivex.disposables.Disposable disposable) {
        return disposables.add(disposable);
    }

    /** clear */
    public void e() {
        disposables.clear();
    }

    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
