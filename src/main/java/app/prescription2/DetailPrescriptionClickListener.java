/*
 * Routes a click on the prescription detail screen to one of three static handlers on
 * DetailPrescriptionActivity, chosen by the action code fixed when the listener is built, so one
 * class can serve several buttons.
 */
package app.prescription2;

import android.view.View;

import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity;

public final class DetailPrescriptionClickListener implements View.OnClickListener {
    public final int action;
    public final DetailPrescriptionActivity activity;

    public DetailPrescriptionClickListener(DetailPrescriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DetailPrescriptionActivity activity = this.activity;
        // Action 0 goes back and 1 calls; every other value, such as 2 or -1, falls to the rebook
        // handler.
        switch (action) {
            case 0:
                DetailPrescriptionActivity.onBackClick(activity, view);
                return;
            case 1:
                DetailPrescriptionActivity.onCallClick(activity, view);
                return;
            default:
                DetailPrescriptionActivity.onRebookClick(activity, view);
                return;
        }
    }
}
