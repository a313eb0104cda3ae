/*
 * A single RxJava Consumer class serves callbacks that belong to many classes. It stores an action
 * code and a Kotlin Function1, and on each emitted value it calls the static bridge the code
 * selects, handing over the function and the value. The codes group by owner: 0 to 7
 * PromotionViewModel, 8 and 9 NurProfileViewModel, 10 and 11 OutstandingServiceActivity.Callbacks,
 * 12 to 14 TakePrescriptionPhotoActivity, 15 PharmacyFragment, 16 and 17 ReasonCancelViewModel, 18
 * and 19 ReasonViewModel, 20 to 22 OrderMedicineViewModel, 23 OrderItemEvents, and 24 onward
 * HistoryOrderRequestViewModel.
 */
package app.listeners2;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.outstanding_service.OutstandingServiceActivity;
import vn.fenmelio.velsaren.view.pharmacy.TakePrescriptionPhotoActivity;

import orderitems.OrderItemEvents;
import app.pharmacy.dialog.ReasonViewModel;
import app.pharmacy.dialog.ReasonCancelViewModel;
import app.pharmacy.order.OrderMedicineViewModel;
import app.pharmacy2.HistoryOrderRequestViewModel;
import app.profile.click.NurProfileViewModel;
import app.ui.PharmacyFragment;
import io.reactivex.functions.Consumer;

public final class ServiceResultConsumer
        implements Consumer {
    /**
     * Fixed per instance. A wrong code still compiles and simply reaches another class's bridge,
     * so creators must pass the exact code they mean.
     */
    public final int action;
    /**
     * Passed untouched to the chosen bridge; this class never invokes it, so the bridge decides
     * what happens to the value.
     */
    public final Function1 target;

    public ServiceResultConsumer(int action, Function1 target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Whatever the bridge throws propagates out of accept to the RxJava caller, since
        // Consumer.accept declares Exception.
        switch (this.action) {
            case 0:
                PromotionViewModel.acceptCallback3(this.target, value);
                break;
            case 1:
                PromotionViewModel.acceptCallback4(this.target, value);
                break;
            case 2:
                PromotionViewModel.acceptCallback5(this.target, value);
                break;
            case 3:
                PromotionViewModel.acceptCallback6(this.target, value);
                break;
            case 4:
                PromotionViewModel.acceptCallback7(this.target, value);
                break;
            case 5:
                PromotionViewModel.acceptCallback8(this.target, value);
                break;
            case 6:
                PromotionViewModel.acceptCallback9(this.target, value);
                break;
            case 7:
                PromotionViewModel.acceptCallback10(this.target, value);
                break;
            case 8:
                NurProfileViewModel.invokeCallbackC(this.target, value);
                break;
            case 9:
                NurProfileViewModel.invokeCallbackB(this.target, value);
                break;
            case 10:
                OutstandingServiceActivity.Callbacks.invokeCallbackC(this.target, value);
                break;
            case 11:
                OutstandingServiceActivity.Callbacks.invokeCallbackB(this.target, value);
                break;
            case 12:
                TakePrescriptionPhotoActivity.invokeCallbackE(this.target, value);
                break;
            case 13:
                TakePrescriptionPhotoActivity.invokeCallbackH(this.target, value);
                break;
            case 14:
                TakePrescriptionPhotoActivity.invokeCallbackG(this.target, value);
                break;
            case 15:
                PharmacyFragment.invokeCallback(this.target, value);
                break;
            case 16:
                ReasonCancelViewModel.notifyError(this.target, value);
                break;
            case 17:
                ReasonCancelViewModel.notifySuccess(this.target, value);
                break;
            case 18:
                ReasonViewModel.deliverResult((Function1) this.target, value);
                break;
            case 19:
                ReasonViewModel.deliverError((Function1) this.target, value);
                break;
            case 20:
                OrderMedicineViewModel.dispatchFirstBridge(this.target, value);
                break;
            case 21:
                OrderMedicineViewModel.dispatchSecondBridge(this.target, value);
                break;
            case 22:
                OrderMedicineViewModel.dispatchThirdBridge(this.target, value);
                break;
            case 23:
                OrderItemEvents.invokeCallbackE(this.target, value);
                break;
            case 24:
                HistoryOrderRequestViewModel.forwardCallbackH(this.target, value);
                break;
            case 25:
                HistoryOrderRequestViewModel.forwardCallbackN(this.target, value);
                break;
            case 26:
                HistoryOrderRequestViewModel.forwardCallbackB(this.target, value);
                break;
            case 27:
                HistoryOrderRequestViewModel.forwardCallbackT(this.target, value);
                break;
            case 28:
                HistoryOrderRequestViewModel.forwardCallbackF(this.target, value);
                break;
            // Reached by 29 and by any code outside 0 to 28, including negatives, so an
            // out-of-range code ends up in forwardCallbackV rather than failing.
            default:
                HistoryOrderRequestViewModel.forwardCallbackV(this.target, value);
        }

    }
}
