/*
 * One RxJava Consumer class shared by many screens: each instance pairs an integer index with a
 * Kotlin Function1 and, on accept, hands both plus the emitted value to one static helper in
 * another class. The index is fixed at construction and selects the helper, so callers must pass
 * the index that matches the helper they mean. Indexes 0 to 28 map to named helpers, and every
 * other value, negatives included, falls through to RegisterBriveVelActivity.forwardToHandler.
 */
package app.booking;

import app.homecare.HomeCareDetailViewModel;

import app.homecare2.HomeCareHistoryViewModel;

import homecare2.HomeCareListFragment;
import homecare2.HomeCareViewModel;

import io.reactivex.functions.Consumer;

import app.homecare.payment.PaymentViewModel;

import app.cancel.dialog.CancelReasonViewModel;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;
import vn.fenmelio.velsaren.view.brivevel.list.SpecialtyListActivity;
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity;

import zenravo.bindings.ZenraVoViewModel;

// Forwards the accepted value to the callback handler selected by index
public final class DispatchConsumer implements Consumer {
    /**
     * Callback handed unchanged to the selected helper together with the value; this class never
     * calls it itself.
     */
    public final Function1 target;
    /**
     * Chooses the branch in accept; final, so one instance always forwards to the same helper.
     */
    public final int index;

    public DispatchConsumer(int index, Function1 target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        int index = this.index;
        Function1 target = this.target;
        // Example: new DispatchConsumer(19, f).accept(x) calls
        // PaymentViewModel.invokeSuccessCallback(f, x), while index 30 or -1 reaches the default
        // branch.
        switch (index) {
            // Indexes are grouped by owning class: 1 to 5 ZenraVoViewModel, 6 to 9
            // HomeCareDetailViewModel, 10 and 11 HomeCareHistoryViewModel, 13 to 18
            // HomeCareViewModel, 19 and 20 PaymentViewModel, 23 to 26 CancelReasonViewModel, 27
            // onward RegisterBriveVelActivity.
            case 0:
                ServiceConfirmationViewModel.invokeCallback(target, p0);
                break;
            case 1:
                ZenraVoViewModel.acceptErrorConsumer(target, p0);
                break;
            case 2:
                ZenraVoViewModel.acceptDoneConsumer(target, p0);
                break;
            case 3:
                ZenraVoViewModel.acceptConsumer(target, p0);
                break;
            case 4:
                ZenraVoViewModel.acceptLoadingConsumer(target, p0);
                break;
            case 5:
                ZenraVoViewModel.acceptAnyConsumer(target, p0);
                break;
            case 6:
                HomeCareDetailViewModel.dispatchFirst(target, p0);
                break;
            case 7:
                HomeCareDetailViewModel.dispatchSecond(target, p0);
                break;
            case 8:
                HomeCareDetailViewModel.dispatchThird(target, p0);
                break;
            case 9:
                HomeCareDetailViewModel.dispatchFourth(target, p0);
                break;
            case 10:
                HomeCareHistoryViewModel.forwardSuccess(target, p0);
                break;
            case 11:
                HomeCareHistoryViewModel.forwardError(target, p0);
                break;
            case 12:
                HomeCareListFragment.forwardInvokeCallback(target, p0);
                break;
            case 13:
                HomeCareViewModel.invokeCategoriesLambda0(target, p0);
                break;
            case 14:
                HomeCareViewModel.invokeCategoriesLambda1(target, p0);
                break;
            case 15:
                HomeCareViewModel.invokeProductDetailLambda2(target, p0);
                break;
            case 16:
                HomeCareViewModel.invokeProductDetailLambda3(target, p0);
                break;
            case 17:
                HomeCareViewModel.invokeProductsLambda4(target, p0);
                break;
            case 18:
                HomeCareViewModel.invokeProductsLambda5(target, p0);
                break;
            case 19:
                PaymentViewModel.invokeSuccessCallback(target, p0);
                break;
            case 20:
                PaymentViewModel.invokeErrorCallback(target, p0);
                break;
            case 21:
                BriveVelAfterSubmitActivity.invokeCallback(target, p0);
                break;
            case 22:
                SpecialtyListActivity.invokeCallback(target, p0);
                break;
            case 23:
                CancelReasonViewModel.acceptResult(target, p0);
                break;
            case 24:
                CancelReasonViewModel.acceptUpdate(target, p0);
                break;
            case 25:
                CancelReasonViewModel.acceptFailure(target, p0);
                break;
            case 26:
                CancelReasonViewModel.acceptState(target, p0);
                break;
            case 27:
                RegisterBriveVelActivity.forwardToCallback(target, p0);
                break;
            case 28:
                RegisterBriveVelActivity.forwardToListener(target, p0);
                break;
            // Catch-all for 29 and any index outside 0 to 28, so an out-of-range index is
            // forwarded here rather than rejected.
            default:
                RegisterBriveVelActivity.forwardToHandler(target, p0);
                break;
        }
    }
}
