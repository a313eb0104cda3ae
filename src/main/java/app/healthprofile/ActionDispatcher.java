package app.healthprofile;

import app.retail.booking.BookingOrderViewModel;
import cart.viewmodel.OrderProductViewModel;
import checkout.CheckoutViewModel;
import app.retail.historydetail.RetailOrderViewModel;
import app.retail.ProductViewModel;
import app.vaccination.viewmodel.VaccinationViewModel;
import vn.fenmelio.velsaren.view.retail.product.ProductFragment;
import vn.fenmelio.velsaren.view.retail.shopping_cart.OrderProductFragment;
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity;

/**
 * One class handles many streams. The action code picks which static forwarder gets the emitted
 * value and the callback.
 */
public final class ActionDispatcher implements hf.f_2 {

    // selects which callback forwarder receives the emitted value
    public final int action;
    public final og.l_2 callback;

    /**
     * Codes 0 to 28 each select one forwarder. Any other value, including a negative one, falls to
     * VaccinationViewModel's third forwarder.
     */
    public ActionDispatcher(int action, kotlin.jvm.functions.Function1 function1) {
        this.action = action;
        // Callers also pass plain Kotlin lambdas (Lambda + Function1), which the forwarders take
        // as og.l_2.
        this.callback = function1 instanceof og.l_2 ? (og.l_2) function1 : function1::invoke;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        og.l_2 callback = this.callback;
        // The case numbers are fixed by every place that constructs this class, so renumbering a
        // case changes which callback those places reach.
        switch (action) {
            case 0:
                ProfileViewModel.forwardInvokeOnSuccess(callback, obj);
                return;
            case 1:
                ProfileViewModel.forwardInvokeOnError(callback, obj);
                return;
            case 2:
                BookingOrderViewModel.forwardFirstCallback(callback, obj);
                return;
            case 3:
                BookingOrderViewModel.forwardSecondCallback(callback, obj);
                return;
            case 4:
                BookingOrderViewModel.forwardThirdCallback(callback, obj);
                return;
            case 5:
                BookingOrderViewModel.forwardFourthCallback(callback, obj);
                return;
            case 6:
                BookingOrderViewModel.forwardFifthCallback(callback, obj);
                return;
            case 7:
                BookingOrderViewModel.forwardSixthCallback(callback, obj);
                return;
            case 8:
                BookingOrderViewModel.forwardSeventhCallback(callback, obj);
                return;
            case 9:
                BookingOrderViewModel.forwardEighthCallback(callback, obj);
                return;
            case 10:
                BookingOrderViewModel.forwardNinthCallback(callback, obj);
                return;
            case 11:
                RetailOrderViewModel.forwardFirstCallback(callback, obj);
                return;
            case 12:
                RetailOrderViewModel.forwardSecondCallback(callback, obj);
                return;
            case 13:
                RetailOrderViewModel.forwardThirdCallback(callback, obj);
                return;
            case 14:
                RetailOrderViewModel.forwardFourthCallback(callback, obj);
                return;
            case 15:
                RetailOrderViewModel.forwardFifthCallback(callback, obj);
                return;
            case 16:
                ProductFragment.forwardCallback(callback, obj);
                return;
            case 17:
                ProductViewModel.forwardFirstCallback(callback, obj);
                return;
            case 18:
                ProductViewModel.forwardSecondCallback(callback, obj);
                return;
            case 19:
                OrderProductFragment.forwardFirstCallback(callback, obj);
                return;
            case 20:
                OrderProductFragment.forwardSecondCallback(callback, obj);
                return;
            case 21:
                OrderProductViewModel.forwardFirstCallback(callback, obj);
                return;
            case 22:
                OrderProductViewModel.forwardSecondCallback(callback, obj);
                return;
            case 23:
                CheckoutViewModel.forwardFirstCallback(callback, obj);
                return;
            case 24:
                CheckoutViewModel.forwardSecondCallback(callback, obj);
                return;
            case 25:
                VaccinationActivity.forwardFirstCallback(callback, obj);
                return;
            case 26:
                VaccinationActivity.forwardSecondCallback(callback, obj);
                return;
            case 27:
                VaccinationViewModel.forwardFirstCallback(callback, obj);
                return;
            case 28:
                VaccinationViewModel.forwardSecondCallback(callback, obj);
                return;
            // Every code above 28 lands here; an unknown code is not rejected.
            default:
                VaccinationViewModel.forwardThirdCallback(callback, obj);
                return;
        }
    }
}
