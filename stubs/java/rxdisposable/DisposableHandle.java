// Alias of io.reactivex.disposables.Disposable (renamed rxdisposable.DisposableHandle).
package rxdisposable;

public interface DisposableHandle extends io.reactivex.disposables.Disposable {
}
