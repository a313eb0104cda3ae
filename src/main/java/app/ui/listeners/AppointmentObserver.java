/*
 * LiveData Observer bound to one AppointmentHistoryActivity that passes each value, together with
 * the activity, to a static handler picked by checkType. The handlers are loading (0), refresh
 * (1), two error handlers (2 and 3), appointments (4), and medical domains for any other value.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.AppointmentResponse;
import vn.fenmelio.velsaren.model.MedicalDomain;
import vn.fenmelio.velsaren.view.activity.AppointmentHistoryActivity;

public final class AppointmentObserver implements Observer {
    public final int checkType;
    public final AppointmentHistoryActivity activity;

    public AppointmentObserver(AppointmentHistoryActivity activity, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object items) {
        AppointmentHistoryActivity target = this.activity;

        // Each case casts the value to the type its handler takes: Boolean, Throwable,
        // AppointmentResponse or a MedicalDomain array; case 1 passes it uncast. A mismatched
        // emission throws ClassCastException.
        switch(checkType) {
            case 0:{
                AppointmentHistoryActivity.handleLoading(target, (Boolean)items);
                break;
            }

            case 1:{
                AppointmentHistoryActivity.handleRefresh(target, items);
                break;
            }

            case 2:{
                AppointmentHistoryActivity.handleErrorSummary(target, (Throwable)items);
                break;
            }

            case 3:{
                AppointmentHistoryActivity.handleErrorDetail(target, (Throwable)items);
                break;
            }

            case 4:{
                AppointmentHistoryActivity.showAppointments(target, (AppointmentResponse)items);
                break;
            }

            default:{
                AppointmentHistoryActivity.showMedicalDomains(target, (MedicalDomain[])items);
                break;
            }
        }
    }

}
