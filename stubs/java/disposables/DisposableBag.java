// Alias of io.reactivex.disposables.CompositeDisposable (renamed disposables.DisposableBag; disposeAll = dispose).
package disposables;

public class DisposableBag extends CompositeDisposable {
    public void disposeAll() {
        dispose();
    }
}
