/*
 * Adapts a Kotlin callback into an RxJava Consumer. Each emitted value goes to one static bridge
 * method, chosen by the kind fixed at construction. Kinds 0 to 28 each map to their own bridge.
 * Any other value falls to ServiceOrderViewModel.invokeStepF, so an unknown kind runs that bridge
 * instead of failing. Every bridge receives the callback and the raw value untyped, so the caller
 * must pair each kind with a stream whose values that bridge expects.
 */
package app.search.suggestion;

import kotlin.jvm.functions.Function1;

import app.blood.donation.BloodDonationViewModel;

import app.appointment.viewmodel.AppointmentDetailViewModel;

import app.velsaren.listeners.ServiceOrderViewModel;

import app.media2.MediaViewModel;

import app.ui.click.BaseActivity;

import obnotia.AppointmentGroupHealthCheckViewModel;

import io.reactivex.functions.Consumer;

import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;
import vn.fenmelio.velsaren.view.camera.CameraActivity;

public final class SuggestionResultConsumer implements Consumer {
    /**
     * Kinds are grouped by owner: 0–1 suggestion screen, 2–13 group health-check view model, 14–15
     * hospital search, 16–17 appointment detail, 18–19 base activity, 20–23 blood donation, 24–26
     * camera, 27–28 media, and all others service order.
     */
    public final int kind;
    /**
     * The callback is never invoked here directly. It is handed, together with the value, to
     * whichever bridge the kind selects.
     */
    public final Function1 callback;

    public SuggestionResultConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        // A new kind needs its own case number. Reusing a number changes the bridge an existing
        // caller reaches, and an unassigned number silently goes to default.
        switch (kind) {
            case 0:
                AppSearchSuggestionActivity.invokeSuggestionCallback(function1, value);
                break;
            case 1:
                AppSearchSuggestionActivity.invokeErrorCallback(function1, value);
                break;
            case 2:
                AppointmentGroupHealthCheckViewModel.invokeDismissCallback(function1, value);
                break;
            case 3:
                AppointmentGroupHealthCheckViewModel.invokeDayCallback(function1, value);
                break;
            case 4:
                AppointmentGroupHealthCheckViewModel.invokeCloseCallback(function1, value);
                break;
            case 5:
                AppointmentGroupHealthCheckViewModel.invokeNotifyCallback(function1, value);
                break;
            case 6:
                AppointmentGroupHealthCheckViewModel.invokeClinicListCallback(function1, value);
                break;
            case 7:
                AppointmentGroupHealthCheckViewModel.invokeRefreshCallback(function1, value);
                break;
            case 8:
                AppointmentGroupHealthCheckViewModel.invokeServiceCallback(function1, value);
                break;
            case 9:
                AppointmentGroupHealthCheckViewModel.invokeLoadingCallback(function1, value);
                break;
            case 10:
                AppointmentGroupHealthCheckViewModel.invokeSubmitCallback(function1, value);
                break;
            case 11:
                AppointmentGroupHealthCheckViewModel.invokeCreateCallback(function1, value);
                break;
            case 12:
                AppointmentGroupHealthCheckViewModel.invokeFetchCallback(function1, value);
                break;
            case 13:
                AppointmentGroupHealthCheckViewModel.invokeOrderSummaryCallback(function1, value);
                break;
            case 14:
                SearchHospitalActivity.dispatchClinicCallback(function1, value);
                break;
            case 15:
                SearchHospitalActivity.dispatchLocationCallback(function1, value);
                break;
            case 16:
                AppointmentDetailViewModel.dispatchFirst(function1, value);
                break;
            case 17:
                AppointmentDetailViewModel.dispatchSecond(function1, value);
                break;
            case 18:
                BaseActivity.dispatchNext(function1, value);
                break;
            case 19:
                BaseActivity.dispatchError(function1, value);
                break;
            case 20:
                BloodDonationViewModel.acceptDetail(function1, value);
                break;
            case 21:
                BloodDonationViewModel.acceptDetailError(function1, value);
                break;
            case 22:
                BloodDonationViewModel.acceptHistory(function1, value);
                break;
            case 23:
                BloodDonationViewModel.acceptHistoryError(function1, value);
                break;
            case 24:
                CameraActivity.invokeUploadCallback(function1, value);
                break;
            case 25:
                CameraActivity.invokeResultCallback(function1, value);
                break;
            case 26:
                CameraActivity.invokeErrorCallback(function1, value);
                break;
            case 27:
                MediaViewModel.dispatchToConsumer(function1, value);
                break;
            case 28:
                MediaViewModel.dispatchToErrorConsumer(function1, value);
                break;
            default:
                ServiceOrderViewModel.invokeStepF(function1, value);
                break;
        }
    }
}
