/*
 * Forwards a click from the create-vaccination dialog to its static handlers: mode 0 goes to
 * onCancelClick, and any other mode, such as the 1 used for the create button, goes to
 * onConfirmClick.
 */
package app.vaccine.ui;

import android.view.View;

public final class CreateVaccinationClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateVaccinationDialog dialog;

    public CreateVaccinationClickListener(CreateVaccinationDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CreateVaccinationDialog.onCancelClick(dialog, view);
                return;
            default:
                CreateVaccinationDialog.onConfirmClick(dialog, view);
                return;
        }
    }
}
