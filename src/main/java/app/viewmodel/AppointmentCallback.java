/*
 * One-argument callback that writes the outcome of an appointment request into
 * AppointmentViewModel's LiveData. invoke(Object) is the Function1 entry point: action 0 treats
 * the value as an AppointmentResponse, and every other action treats it as a Throwable and passes
 * it to invoke(Throwable). Each branch clears the loading flag before publishing, which ends the
 * loading state that loadAppointments turns on.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.AppointmentResponse;

public final class AppointmentCallback
        extends Lambda
        implements Function1 {
    public final int action;
    public final AppointmentViewModel viewModel;

    public AppointmentCallback(AppointmentViewModel viewModel, int action) {
        super(1);
        this.action = action;
        this.viewModel = viewModel;
    }

    public Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                AppointmentResponse it = (AppointmentResponse) value;
                BaseViewModel model = this.viewModel;
                model.getLoading().setValue(false);
                model.getResult().setValue(it);
                break;
            case 1:
                this.invoke((Throwable) value);
                break;
            default:
                this.invoke((Throwable) value);
        }

        return unit;
    }

    /**
     * Action 1 publishes to the inherited getError(); any other action, including 0 if this
     * overload is called directly, publishes to appointmentError.
     */
    public final void invoke(Throwable error) {
        AppointmentViewModel model = this.viewModel;
        switch (this.action) {
            case 1:
                model.getLoading().setValue(false);
                model.getError().setValue(error);
                Intrinsics.checkNotNullExpressionValue(error, "it");
                break;
            default:
                model.getLoading().setValue(false);
                model.appointmentError.setValue(error);
        }

    }
}
