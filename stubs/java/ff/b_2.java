// Alias of io.reactivex.disposables.Disposable.
package ff;

public interface b_2 extends io.reactivex.disposables.Disposable {
}
