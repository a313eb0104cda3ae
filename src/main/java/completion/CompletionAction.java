/*
 * An Rx completion action whose case id decides what runs on completion; it can carry one captured
 * object for that case.
 */
package completion;

import app.retail.historydetail.RetailOrderViewModel;
import io.reactivex.functions.Action;

/**
 * R8-merged completion action. Case 25: nothing to do (the device registration ended empty);
 * case 27: the order was cancelled, so the captured view model reloads it.
 */
public final class CompletionAction implements Action {
    public final int caseId;
    public final Object captured;

    public CompletionAction(int caseId) {
        this(caseId, null);
    }

    public CompletionAction(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public void run() {
        // Only case 27 acts, and its captured object must be a RetailOrderViewModel, or the cast
        // throws ClassCastException.
        if (caseId == 27) {
            RetailOrderViewModel.retry((RetailOrderViewModel) captured);
        }
    }
}
