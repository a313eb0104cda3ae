// Alias of io.reactivex.disposables.Disposable.
package ff;

/** Also each of the other Disposable aliases, so a b_2 can be handed to callers that use those names. */
public interface b_2 extends io.reactivex.disposables.Disposable, ff.Disposable, rx.Disposable, disposables.Disposable {
}
