// Alias of io.reactivex.internal.operators.maybe.MaybeCallbackObserver (renamed): the same observer as
// maybeobservers.SubscriptionObserver, under this package's name.
package observers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

@SuppressWarnings("rawtypes")
public final class SubscriptionObserver extends maybeobservers.SubscriptionObserver {
    public SubscriptionObserver(Consumer onSuccess, Consumer onError, Action onComplete) {
        super(onSuccess, onError, onComplete);
    }
}
