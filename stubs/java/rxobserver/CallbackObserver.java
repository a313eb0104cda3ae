// Alias of io.reactivex.internal.operators.maybe.MaybeCallbackObserver (renamed rxobserver.CallbackObserver):
// the same observer as maybeobservers.SubscriptionObserver.
package rxobserver;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

@SuppressWarnings("rawtypes")
public final class CallbackObserver extends maybeobservers.SubscriptionObserver implements Disposable {
    public CallbackObserver(Consumer onSuccess, Consumer onError, Action onComplete) {
        super(onSuccess, onError, onComplete);
    }
}
