/*
 * Adapts LiveData updates to static NotificationActivity handlers; the action code picks the
 * handler and the type the raw value is cast to.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.PromotionDetailPerson;
import vn.fenmelio.velsaren.view.notification.NotificationActivity;

public final class NotificationActivityObserver
        implements Observer {
    public final int action;
    public final NotificationActivity activity;

    public NotificationActivityObserver(NotificationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * A value of the wrong type for the chosen action throws ClassCastException here, and a null
     * passes the cast unchanged. Case 3 forwards the value uncast, and every code above 4 is
     * treated as an Appointment.
     */
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                NotificationActivity.notifyLoadingChanged(this.activity, (Boolean) value);
                break;
            case 1:
                NotificationActivity.notifyLoadError(this.activity, (Throwable) value);
                break;
            case 2:
                NotificationActivity.notifyRatingError(this.activity, (Throwable) value);
                break;
            case 3:
                NotificationActivity.notifyRatingSuccess(this.activity, value);
                break;
            case 4:
                NotificationActivity.notifyNotificationClick(this.activity, (PromotionDetailPerson) value);
                break;
            default:
                NotificationActivity.notifyAppointmentSelected(this.activity, (Appointment) value);
        }

    }
}
