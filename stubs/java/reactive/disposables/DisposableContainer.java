// Alias of io.reactivex.internal.disposables.DisposableContainer (renamed): what the CompositeDisposable aliases are, for add.
package reactive.disposables;

public interface DisposableContainer {
    boolean add(io.reactivex.disposables.Disposable disposable);
}
