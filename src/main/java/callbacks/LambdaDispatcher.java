/*
 * A shared no-op for Rx subscriptions. As a Consumer it drops each value and as an Action it does
 * nothing, whatever caseId holds.
 */
package callbacks;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * R8-merged Rx callback with nothing captured. Cases 3 and 7 (the missed-call tracking request,
 * whose answer is not used): the value is dropped; as an action nothing is done.
 */
@SuppressWarnings("rawtypes")
public final class LambdaDispatcher implements Consumer, Action {
    public final int caseId;

    public LambdaDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public void run() {
    }
}
