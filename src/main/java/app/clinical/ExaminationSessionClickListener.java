/*
 * Routes a click to one of ExaminationSessionActivity's static click handlers, picked by an
 * integer fixed at construction, so one listener class can serve several views of the same screen.
 * Each click passes the held activity and the clicked view straight through.
 */
package app.clinical;

import android.view.View;

import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;

public final class ExaminationSessionClickListener implements View.OnClickListener {
    public final int id;
    public final ExaminationSessionActivity activity;

    public ExaminationSessionClickListener(ExaminationSessionActivity examinationSessionActivity, int i) {
        this.id = i;
        this.activity = examinationSessionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ExaminationSessionActivity examinationSessionActivity = this.activity;
        // 0 goes to back, 1 to share, 2 to prescription and 3 to attachment. Any other value,
        // negative ones included, falls to the more handler, so an unplanned id still triggers an
        // action rather than being ignored.
        switch (i) {
            case 0:
                ExaminationSessionActivity.onBackClick(examinationSessionActivity, view);
                return;
            case 1:
                ExaminationSessionActivity.onShareClick(examinationSessionActivity, view);
                return;
            case 2:
                ExaminationSessionActivity.onPrescriptionClick(examinationSessionActivity, view);
                return;
            case 3:
                ExaminationSessionActivity.onAttachmentClick(examinationSessionActivity, view);
                return;
            default:
                ExaminationSessionActivity.onMoreClick(examinationSessionActivity, view);
                return;
        }
    }
}
