/*
 * Acts as a single RxJava Consumer that routes each emitted value to a static handler picked by
 * the selector fixed at construction. Every handler receives the same Kotlin Function1 target and
 * the emitted value, so the selector decides only which static method runs. Selectors 0 to 14 go
 * to ServiceOrderViewModel, 15 to MissedCallDialog, 16 to 18 to ManagerSamplingDetailViewModel, 19
 * to 22 to ReminderHandler, 23 and 24 to DoctorProfileViewModel, 25 and 26 to ServiceViewModel,
 * and the rest to ServiceConfirmationViewModel.
 */
package app.velsaren.listeners;

import app.appointment.ManagerSamplingDetailViewModel;
import app.booking.ServiceConfirmationViewModel;
import app.doctor.profile.DoctorProfileViewModel;
import app.reminder.ReminderHandler;
import app.service.ServiceViewModel;
import app.ui.dialog.MissedCallDialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ConsumerDispatcher implements Consumer {
    public final int selector;
    public final Function1 target;

    public ConsumerDispatcher(int selector, Function1 target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        int selector = this.selector;
        Function1 target = this.target;
        // Any selector outside 0 to 28, negatives included, lands in the default branch and calls
        // dispatchThird.
        switch (selector) {
            case 0 -> ServiceOrderViewModel.invokeFirstCallback(target, p0);
            case 1 -> ServiceOrderViewModel.invokeSecondCallback(target, p0);
            case 2 -> ServiceOrderViewModel.invokeThirdCallback(target, p0);
            case 3 -> ServiceOrderViewModel.invokeFourthCallback(target, p0);
            case 4 -> ServiceOrderViewModel.invokeFifthCallback(target, p0);
            case 5 -> ServiceOrderViewModel.invokeSixthCallback(target, p0);
            case 6 -> ServiceOrderViewModel.invokeSeventhCallback(target, p0);
            case 7 -> ServiceOrderViewModel.invokeEighthCallback(target, p0);
            case 8 -> ServiceOrderViewModel.invokeNinthCallback(target, p0);
            case 9 -> ServiceOrderViewModel.invokeTenthCallback(target, p0);
            case 10 -> ServiceOrderViewModel.invokeEleventhCallback(target, p0);
            case 11 -> ServiceOrderViewModel.invokeTwelfthCallback(target, p0);
            case 12 -> ServiceOrderViewModel.invokeThirteenthCallback(target, p0);
            case 13 -> ServiceOrderViewModel.invokeFourteenthCallback(target, p0);
            case 14 -> ServiceOrderViewModel.invokeFifteenthCallback(target, p0);
            case 15 -> MissedCallDialog.forwardObserve(target, p0);
            case 16 -> ManagerSamplingDetailViewModel.acceptHistory(target, p0);
            case 17 -> ManagerSamplingDetailViewModel.acceptError(target, p0);
            case 18 -> ManagerSamplingDetailViewModel.acceptRating(target, p0);
            case 19 -> ReminderHandler.dispatchFirst(target, p0);
            case 20 -> ReminderHandler.dispatchSecond(target, p0);
            case 21 -> ReminderHandler.dispatchThird(target, p0);
            case 22 -> ReminderHandler.dispatchFourth(target, p0);
            case 23 -> DoctorProfileViewModel.notifyChange(target, p0);
            case 24 -> DoctorProfileViewModel.notifyResult(target, p0);
            case 25 -> ServiceViewModel.dispatchNext(target, p0);
            case 26 -> ServiceViewModel.dispatchError(target, p0);
            case 27 -> ServiceConfirmationViewModel.dispatchFirst(target, p0);
            case 28 -> ServiceConfirmationViewModel.dispatchSecond(target, p0);
            default -> ServiceConfirmationViewModel.dispatchThird(target, p0);
        }
    }
}
