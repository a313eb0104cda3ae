/*
 * Routes clicks to TakePrescriptionPhotoActivity: one listener class serves several views, and the
 * actionId given at construction picks which static handler receives the activity and the clicked
 * view.
 */
package app.prescription;

import android.view.View;

import vn.fenmelio.velsaren.view.pharmacy.TakePrescriptionPhotoActivity;

public final class PrescriptionPhotoClickListener implements View.OnClickListener {
    public final int actionId;
    public final TakePrescriptionPhotoActivity activity;

    public PrescriptionPhotoClickListener(TakePrescriptionPhotoActivity takePrescriptionPhotoActivity, int actionId) {
        this.actionId = actionId;
        this.activity = takePrescriptionPhotoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        TakePrescriptionPhotoActivity takePrescriptionPhotoActivity = this.activity;
        // Each action id routes to its own handler on the activity
        switch (i) {
            case 0:
                TakePrescriptionPhotoActivity.I(takePrescriptionPhotoActivity, view);
                return;
            case 1:
                TakePrescriptionPhotoActivity.D(takePrescriptionPhotoActivity, view);
                return;
            case 2:
                TakePrescriptionPhotoActivity.C(takePrescriptionPhotoActivity, view);
                return;
            // Any id other than 0, 1 or 2, including negatives, falls through to F, so an unknown
            // id still triggers a handler instead of being ignored.
            default:
                TakePrescriptionPhotoActivity.F(takePrescriptionPhotoActivity, view);
                return;
        }
    }
}
