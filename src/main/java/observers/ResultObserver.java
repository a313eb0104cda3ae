/*
 * Fixes caseId to 0, so callers pass only the two consumers; the class is final.
 */
package observers;

import io.reactivex.functions.Consumer;

/** Single observer handing the value to onSuccess and the error to onError: ConsumerPair's case 0 under this name. */
@SuppressWarnings("rawtypes")
public final class ResultObserver extends ConsumerPair {

    public ResultObserver(Consumer onSuccess, Consumer onError) {
        super(0, onSuccess, onError);
    }
}
