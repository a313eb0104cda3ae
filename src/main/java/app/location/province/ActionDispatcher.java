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
    public final int action;
    public final Function1 target;

    public ActionDispatcher(int action, Function1 target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The action index picks a static handler; the same index maps to the same handler everywhere
     * it is used, so indexes must not be renumbered.
     */
    @Override
    public final void accept(Object value) {
        int index = this.action;
        Function1 function = this.target;
        switch (index) {
            case 0: ProvinceDialogFragment.runFunction(function, value); break;
            case 1: ProvinceViewModel.invokeOnSuccess(function, value); break;
            case 2: ProvinceViewModel.invokeOnFailure(function, value); break;
            case 3: ProvinceViewModel.invokeOnLoaded(function, value); break;
            case 4: ProvinceViewModel.invokeOnChanged(function, value); break;
            case 5: AppointmentViewModel.forwardAppointment(function, value); break;
            case 6: AppointmentViewModel.forwardError(function, value); break;
            case 7: MarketPlaceBookingViewModel.forwardLoadResult(function, value); break;
            case 8: MarketPlaceBookingViewModel.forwardLoadError(function, value); break;
            case 9: MarketPlaceBookingViewModel.forwardListResult(function, value); break;
            case 10: MarketPlaceBookingViewModel.forwardListError(function, value); break;
            case 11: MarketPlaceBookingViewModel.forwardDetailResult(function, value); break;
            case 12: MarketPlaceBookingViewModel.forwardDetailError(function, value); break;
            case 13: MarketPlaceBookingViewModel.forwardSubmitResult(function, value); break;
            case 14: MarketPlaceBookingViewModel.forwardSubmitError(function, value); break;
            case 15: MarketPlaceBookingViewModel.forwardStatusResult(function, value); break;
            case 16: MarketPlaceBookingViewModel.forwardStatusError(function, value); break;
            case 17: ClinicSheet.onChanged(function, value); break;
            case 18: ClinicSheet.onNext(function, value); break;
            case 19: WorkLocationViewModel.delegateSuccess(function, value); break;
            case 20: WorkLocationViewModel.delegateError(function, value); break;
            case 21: ClinicListViewModel.handleSuccess(function, value); break;
            case 22: ClinicListViewModel.handleFailure(function, value); break;
            case 23: OrderHistoryViewModel.dispatchHandlerThree(function, value); break;
            case 24: OrderHistoryViewModel.dispatchHandlerFour(function, value); break;
            case 25: OrderHistoryViewModel.dispatchHandlerOne(function, value); break;
            case 26: OrderHistoryViewModel.dispatchHandlerTwo(function, value); break;
            case 27: MkOrderDetailViewModel.forwardConsumeError(function, value); break;
            case 28: MkOrderDetailViewModel.forwardConsumeSubmission(function, value); break;
            // Any index not listed, including negatives or values above 28, falls through to this
            // handler.
            default:
                MkOrderDetailViewModel.forwardActivateCallback(function, value); break;
        }
    }
}
