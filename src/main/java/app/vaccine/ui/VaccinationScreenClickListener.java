package app.vaccine.ui;

import android.view.View;

/**
 * Routes a click to VaccinationFinishDialog by mode: 0 cancel, 1 confirm, and any other value
 * modifies the date.
 */
public final class VaccinationScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final VaccinationFinishDialog owner;

    public VaccinationScreenClickListener(VaccinationFinishDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VaccinationFinishDialog.forwardCancelClicked(owner, view);
                return;
            case 1:
                VaccinationFinishDialog.forwardConfirmClicked(owner, view);
                return;
            default:
                VaccinationFinishDialog.forwardModifyDateClicked(owner, view);
                return;
        }
    }
}
