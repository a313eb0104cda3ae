// Alias of io.reactivex.disposables.Disposable.
package app.disposables;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
