/*
 * The action index plays no part in onFailure, where every failure goes to onLocationErrorBridge
 * with the exception unchanged; only h branches on it.
 */
package obnotia;

import com.google.android.gms.tasks.OnFailureListener;

// Routes task callbacks to the view model; the action index selects the success handler.
public final class PaymentTaskCallback implements OnFailureListener, df.b0_2 {
    public final int action;
    public final AppointmentGroupHealthCheckViewModel viewModel;

    public PaymentTaskCallback(AppointmentGroupHealthCheckViewModel appointmentGroupHealthCheckViewModel, int i) {
        this.action = i;
        this.viewModel = appointmentGroupHealthCheckViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        AppointmentGroupHealthCheckViewModel.onLocationErrorBridge(this.viewModel, exc);
    }

    @Override
    public final void h(rf.a_2 taskResult) {
        int i = this.action;
        AppointmentGroupHealthCheckViewModel appointmentGroupHealthCheckViewModel = this.viewModel;
        switch (i) {
            case 1:
                AppointmentGroupHealthCheckViewModel.startLocationUpdatesBridge(appointmentGroupHealthCheckViewModel, taskResult);
                return;
            // Index 1 goes to startLocationUpdatesBridge; 0 and every other value fall through to
            // checkLocationPermissionBridge.
            default:
                AppointmentGroupHealthCheckViewModel.checkLocationPermissionBridge(appointmentGroupHealthCheckViewModel, taskResult);
                return;
        }
    }
}
