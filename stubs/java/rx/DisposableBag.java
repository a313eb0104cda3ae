// Alias of io.reactivex.disposables.CompositeDisposable (renamed rx.DisposableBag); ff.a_2 implements it.
package rx;

public interface DisposableBag {
    boolean add(io.reactivex.disposables.Disposable disposable);
}
