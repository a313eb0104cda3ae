/*
 * Routes a reactive stream's emissions to a Kotlin callback through static bridges on
 * PrescriptionOrderViewModel. A caller builds one with a case id and the callback and passes it
 * wherever an RxJava Consumer is expected. accept switches on the case id and forwards both the
 * callback and the emitted value to the matching dispatch method, which runs the callback.
 */
package app.pharmacy2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged consumer of PrescriptionOrderViewModel's requests: the case id picks the bridge of the
 * request (14-15 reorder, 16-17 pay, 18 approve error, 19-20 edit, 21-22 submit, 23 delete error,
 * 24-25 reject, 26-27 cancel; success before error), which hands the value to the callback.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * This value is fixed at construction, so each instance always goes to the same bridge.
     */
    public final int caseId;
    public final Function1 function;

    public FunctionConsumer(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // Any id not listed, 27 or an unknown one, falls to the default and reaches
        // dispatchCancelOrderError. Approve success and delete success have no case here; approve
        // success goes through ViewModelCallback.
        switch (caseId) {
            case 14:
                PrescriptionOrderViewModel.dispatchReorderMedicalSuccess(function, value);
                return;
            case 15:
                PrescriptionOrderViewModel.dispatchReorderMedicalError(function, value);
                return;
            case 16:
                PrescriptionOrderViewModel.dispatchPayOrderSuccess(function, value);
                return;
            case 17:
                PrescriptionOrderViewModel.dispatchPayOrderError(function, value);
                return;
            case 18:
                PrescriptionOrderViewModel.dispatchApproveOrderError(function, value);
                return;
            case 19:
                PrescriptionOrderViewModel.dispatchEditOrderSuccess(function, value);
                return;
            case 20:
                PrescriptionOrderViewModel.dispatchEditOrderError(function, value);
                return;
            case 21:
                PrescriptionOrderViewModel.dispatchSubmitPrescriptionSuccess(function, value);
                return;
            case 22:
                PrescriptionOrderViewModel.dispatchSubmitPrescriptionError(function, value);
                return;
            case 23:
                PrescriptionOrderViewModel.dispatchDeleteOrderError(function, value);
                return;
            case 24:
                PrescriptionOrderViewModel.dispatchRejectOrderSuccess(function, value);
                return;
            case 25:
                PrescriptionOrderViewModel.dispatchRejectOrderError(function, value);
                return;
            case 26:
                PrescriptionOrderViewModel.dispatchCancelOrderSuccess(function, value);
                return;
            default:
                PrescriptionOrderViewModel.dispatchCancelOrderError(function, value);
        }
    }
}
