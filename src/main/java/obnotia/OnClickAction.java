/*
 * Ties a click listener to one AppointmentGroupHealthCheckPaymentActivity and an action index
 * fixed at construction, so several views can share this class while each triggers its own
 * handler. Each click passes the clicked view to one of four static handlers on the activity.
 */
package obnotia;

import android.view.View;

import vn.fenmelio.velsaren.view.appointment_group_health_check.AppointmentGroupHealthCheckPaymentActivity;

// Routes a click to the activity handler selected by the action index.
public final class OnClickAction implements View.OnClickListener {
    public final int action;
    public final AppointmentGroupHealthCheckPaymentActivity activity;

    public OnClickAction(AppointmentGroupHealthCheckPaymentActivity appointmentGroupHealthCheckPaymentActivity, int i) {
        this.action = i;
        this.activity = appointmentGroupHealthCheckPaymentActivity;
    }

    public final void onClick(View view) {
        int i = this.action;
        AppointmentGroupHealthCheckPaymentActivity appointmentGroupHealthCheckPaymentActivity = this.activity;
        switch (i) {
            case 0:
                AppointmentGroupHealthCheckPaymentActivity.handleFirstClick(appointmentGroupHealthCheckPaymentActivity, view);
                return;
            case 1:
                AppointmentGroupHealthCheckPaymentActivity.handleSecondClick(appointmentGroupHealthCheckPaymentActivity, view);
                return;
            case 2:
                AppointmentGroupHealthCheckPaymentActivity.handleThirdClick(appointmentGroupHealthCheckPaymentActivity, view);
                return;
            // Indices 0 to 2 have their own handlers; every other value, negative included, goes
            // to handleOtherClick.
            default:
                AppointmentGroupHealthCheckPaymentActivity.handleOtherClick(appointmentGroupHealthCheckPaymentActivity, view);
                return;
        }
    }
}
