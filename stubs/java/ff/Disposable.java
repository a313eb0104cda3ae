// Alias of io.reactivex.disposables.Disposable.
package ff;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
