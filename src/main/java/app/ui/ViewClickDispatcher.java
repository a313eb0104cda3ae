package app.ui;

import android.view.View;

/**
 * Routes view clicks to the matching {@link PrescriptionFragment} handler.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Which handler runs is fixed by the action code at construction: 0 to 5 each map to one
     * handler, and any other value opens the history prescription.
     */
    public final int action;
    public final PrescriptionFragment host;

    public ViewClickDispatcher(PrescriptionFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int act = this.action;
        PrescriptionFragment self = this.host;
        switch (act) {
            // Each bridge receives the host explicitly, so the listener holds a strong reference
            // to the fragment for as long as the view keeps it.
            case 0: PrescriptionFragment.callOnBackClicked(self, v); break;
            case 1: PrescriptionFragment.callOpenBriveVel(self, v); break;
            case 2: PrescriptionFragment.callFetchAddress(self, v); break;
            case 3: PrescriptionFragment.callPickAddress(self, v); break;
            case 4: PrescriptionFragment.callOpenAllActivities(self, v); break;
            case 5: PrescriptionFragment.callShowHelpSheet(self, v); break;
            default: PrescriptionFragment.callOpenHistoryPrescription(self, v); break;
        }
    }
}
