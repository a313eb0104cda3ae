/*
 * One class fills both Rx callback roles, Consumer and Action, with empty bodies, so passing an
 * instance lets a subscription end without any side effect.
 */
package app.callbacks;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * R8-merged callback with nothing captured. Case 7 takes a success value and drops it; case 19 is
 * the completion action, which does nothing.
 */
@SuppressWarnings("rawtypes")
public final class IndexedCallback implements Consumer, Action {
    public final int caseId;

    public IndexedCallback(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public void run() {
    }
}
