// Alias of io.reactivex.disposables.CompositeDisposable's add/addAll (renamed rxdisposable.DisposableGroup;
// the view models' ff.a_2 is one).
package rxdisposable;

import io.reactivex.disposables.Disposable;

public interface DisposableGroup {
    boolean add(Disposable disposable);

    default boolean addAll(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            add(disposable);
        }
        return true;
    }
}
