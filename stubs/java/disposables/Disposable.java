// Alias of io.reactivex.disposables.Disposable.
package disposables;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
