/*
 * Adapts PrescriptionOrderViewModel's static dispatch methods to RxJava's Consumer and Action, so
 * one instance can serve as both value and completion callback. accept always passes the action
 * index and the value to dispatchApproveOrderSuccess, while run picks a completion dispatcher by
 * index.
 */
package app.pharmacy2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

// Receives values and completion signals for a PrescriptionOrderViewModel, selected by the action index.
public final class CompletionAction implements Consumer, Action {
    public final PrescriptionOrderViewModel viewModel;
    public final int action;

    public CompletionAction(PrescriptionOrderViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public void accept(Object object) {
        PrescriptionOrderViewModel.dispatchApproveOrderSuccess(this.viewModel, this.action, object);
    }

    @Override
    public void run() {
        // Index 0 completes approve, 1 completes reject, and any other value, such as 2 or -1,
        // completes cancel.
        switch (this.action) {

            default: {
                PrescriptionOrderViewModel.dispatchCancelOrderComplete(this.viewModel);
                break;
            }
            case 1: {
                PrescriptionOrderViewModel.dispatchRejectOrderComplete(this.viewModel);
                break;
            }
            case 0: {
                PrescriptionOrderViewModel.dispatchApproveOrderComplete(this.viewModel);
            }
        }
    }
}
