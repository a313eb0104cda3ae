// Alias of io.reactivex.disposables.Disposable.
package rx;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
