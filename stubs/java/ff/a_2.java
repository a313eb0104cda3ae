// Alias of io.reactivex.disposables.CompositeDisposable.
package ff;

/** Holds disposables and disposes of them together (ff.CompositeDisposable under its obfuscated name). */
public class a_2 extends CompositeDisposable implements rxdisposable.DisposableGroup, rx.DisposableBag {
}
