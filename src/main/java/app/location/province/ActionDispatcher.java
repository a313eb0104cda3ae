/*
 * Forwards each value an RxJava stream emits to one of many static helpers in view models and UI
 * classes. The helper is picked by an integer index and is handed a Kotlin function, and both are
 * fixed when the dispatcher is built. Each caller builds its own instance with the index it needs
 * and subscribes it as the consumer. For example, the province search uses index 0, which hands
 * the debounced query to ProvinceDialogFragment.runFunction, and that in turn invokes the given
 * function with the query.
 */
package app.location.province;

import app.market.appointment.AppointmentViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import app.marketplace.MkOrderDetailViewModel;

import app.orderhistory.OrderHistoryViewModel;

import market.picker.ClinicListViewModel;
import market.picker.ClinicSheet;
import market.picker.WorkLocationViewModel;

import vn.MarketPlaceBookingViewModel;

// Routes each consumed value to the handler chosen by the action index
public final class ActionDispatcher implements Consumer {
    /**
     * Fixed for the life of the dispatcher. Values from 0 to 28 select a named case. Any other
     * value, negative or larger, falls through to the default branch instead of raising an error.
     */
    public final int action;
    /**
     * Passed unchanged as the first argument to whichever helper the index selects. The second
     * argument is the emitted value.
     */
    public final Function1 target;

    public ActionDispatcher(int action, Function1 target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.action;
        Function1 function = this.target;
        switch (index) {
            // The case used by the province search subscription: runFunction calls
            // target.invoke(value) with the query string.
            case 0: ProvinceDialogFragment.runFunction(function, value); break;
            case 1: ProvinceViewModel.dispatchProvinces(function, value); break;
            case 2: ProvinceViewModel.dispatchError(function, value); break;
            case 3: ProvinceViewModel.dispatchLocatedProvinces(function, value); break;
            case 4: ProvinceViewModel.dispatchLocatedError(function, value); break;
            case 5: AppointmentViewModel.forwardAppointment((Function1) function, value); break;
            case 6: AppointmentViewModel.forwardError((Function1) function, value); break;
            case 7: MarketPlaceBookingViewModel.dispatchAddressesSuccess(function, value); break;
            case 8: MarketPlaceBookingViewModel.dispatchAddressesError(function, value); break;
            case 9: MarketPlaceBookingViewModel.dispatchHolidaysSuccess(function, value); break;
            case 10: MarketPlaceBookingViewModel.dispatchHolidaysError(function, value); break;
            case 11: MarketPlaceBookingViewModel.dispatchTimeSlotsSuccess(function, value); break;
            case 12: MarketPlaceBookingViewModel.dispatchTimeSlotsError(function, value); break;
            case 13: MarketPlaceBookingViewModel.dispatchSubmitSuccess(function, value); break;
            case 14: MarketPlaceBookingViewModel.dispatchSubmitError(function, value); break;
            case 15: MarketPlaceBookingViewModel.dispatchTimeSlotsByPlaceSuccess(function, value); break;
            case 16: MarketPlaceBookingViewModel.dispatchTimeSlotsByPlaceError(function, value); break;
            case 17: ClinicSheet.onChanged(function, value); break;
            case 18: ClinicSheet.onNext(function, value); break;
            case 19: WorkLocationViewModel.delegateSuccess(function, value); break;
            case 20: WorkLocationViewModel.delegateError(function, value); break;
            case 21: ClinicListViewModel.handleSuccess(function, value); break;
            case 22: ClinicListViewModel.handleFailure(function, value); break;
            case 23: OrderHistoryViewModel.dispatchHandlerThree((Function1) function, value); break;
            case 24: OrderHistoryViewModel.dispatchHandlerFour((Function1) function, value); break;
            case 25: OrderHistoryViewModel.dispatchHandlerOne((Function1) function, value); break;
            case 26: OrderHistoryViewModel.dispatchHandlerTwo((Function1) function, value); break;
            case 27: MkOrderDetailViewModel.forwardConsumeError(function, value); break;
            case 28: MkOrderDetailViewModel.forwardConsumeSubmission(function, value); break;
            // Reached for 29 and for every index not listed above.
            default:
                MkOrderDetailViewModel.forwardActivateCallback(function, value); break;
        }
    }
}
