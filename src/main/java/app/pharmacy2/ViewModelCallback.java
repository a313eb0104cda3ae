/*
 * Lets one object serve PrescriptionOrderViewModel both as an RxJava Consumer and as an Action.
 * accept always passes the view model, the code and the result to dispatchApproveOrderSuccess. run
 * uses the code to pick which request's completion to report.
 */
package app.pharmacy2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * R8-merged callback of PrescriptionOrderViewModel. As the success consumer of approveOrder the
 * code is the request id; as a completion action the code picks the request: 0 approve, 1 reject,
 * 2 cancel.
 */
public final class ViewModelCallback implements Consumer, Action {
    public final PrescriptionOrderViewModel viewModel;
    public final int code;

    public ViewModelCallback(PrescriptionOrderViewModel viewModel, int code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public void accept(Object result) {
        PrescriptionOrderViewModel.dispatchApproveOrderSuccess(viewModel, code, result);
    }

    @Override
    public void run() {
        // Any code other than 0 or 1 reports cancel completion.
        switch (code) {
            case 0:
                PrescriptionOrderViewModel.dispatchApproveOrderComplete(viewModel);
                return;
            case 1:
                PrescriptionOrderViewModel.dispatchRejectOrderComplete(viewModel);
                return;
            default:
                PrescriptionOrderViewModel.dispatchCancelOrderComplete(viewModel);
        }
    }
}
