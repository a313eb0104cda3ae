// Alias of io.reactivex.disposables.CompositeDisposable.
package disposables;

/** Holds disposables and disposes of them together, through a real CompositeDisposable. */
public class CompositeDisposable implements io.reactivex.disposables.Disposable, reactive.disposables.DisposableContainer {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public boolean add(io.reactivex.disposables.Disposable disposable) {
        return disposables.add(disposable);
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
