/*
 * The same as the other CallbackObserver, but also declared a Disposable, so callers can hold it
 * as one. dispose and isDisposed therefore come from ConsumerPair.
 */
package rxobservers;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/** Another name of observers.ConsumerPair: case 0 is a Single observer with onSuccess / onError consumers. */
@SuppressWarnings("rawtypes")
public class CallbackObserver extends observers.ConsumerPair implements Disposable {
    public CallbackObserver(int caseId, Consumer onSuccess, Consumer onError) {
        super(caseId, onSuccess, onError);
    }
}
