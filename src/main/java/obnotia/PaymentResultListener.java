/*
 * Receives an activity result and hands it, cast to Boolean, to one of three static result
 * handlers on the activity it was built with, chosen by the action index fixed at construction.
 */
package obnotia;

import androidx.activity.result.ActivityResultCallback;

import vn.fenmelio.velsaren.view.appointment_group_health_check.AppointmentGroupHealthCheckPaymentActivity;

// Routes an activity result to the activity handler selected by the action index.
public final class PaymentResultListener implements ActivityResultCallback {
    public final int action;
    public final AppointmentGroupHealthCheckPaymentActivity activity;

    public PaymentResultListener(AppointmentGroupHealthCheckPaymentActivity appointmentGroupHealthCheckPaymentActivity, int i) {
        this.action = i;
        this.activity = appointmentGroupHealthCheckPaymentActivity;
    }

    public final void onActivityResult(Object obj) {
        int i = this.action;
        AppointmentGroupHealthCheckPaymentActivity appointmentGroupHealthCheckPaymentActivity = this.activity;
        switch (i) {
            case 0:
                // The cast assumes a Boolean result; any other type throws ClassCastException,
                // while null passes through.
                AppointmentGroupHealthCheckPaymentActivity.handleFirstResult(appointmentGroupHealthCheckPaymentActivity, (Boolean) obj);
                return;
            case 1:
                AppointmentGroupHealthCheckPaymentActivity.handleSecondResult(appointmentGroupHealthCheckPaymentActivity, (Boolean) obj);
                return;
            // Every index other than 0 and 1 lands here.
            default:
                AppointmentGroupHealthCheckPaymentActivity.handleOtherResult(appointmentGroupHealthCheckPaymentActivity, (Boolean) obj);
                return;
        }
    }
}
