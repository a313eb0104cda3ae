/*
 * Routes clicks for a DoctorForPrivateClientActivity to one of its two static handlers. The action
 * id given at construction picks the handler, so one listener class can serve several views.
 */
package app.doctor;

import android.view.View;

import vn.fenmelio.velsaren.view.private_client.DoctorForPrivateClientActivity;

public final class DoctorClickListener implements View.OnClickListener {
    public final int actionId;
    public final DoctorForPrivateClientActivity activity;

    public DoctorClickListener(DoctorForPrivateClientActivity doctorForPrivateClientActivity, int actionId) {
        this.actionId = actionId;
        this.activity = doctorForPrivateClientActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onFirstViewClick; every other id, negative ones included, falls to
        // onSecondViewClick.
        switch (this.actionId) {
            case 0:
                DoctorForPrivateClientActivity.onFirstViewClick(this.activity, view);
                return;
            default:
                DoctorForPrivateClientActivity.onSecondViewClick(this.activity, view);
                return;
        }
    }
}
