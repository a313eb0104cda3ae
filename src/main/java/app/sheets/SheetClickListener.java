/*
 * Click listener tied to a ClinicPickerDialog that chooses between the dialog's close and confirm
 * handlers by an action code fixed at construction.
 */
package app.sheets;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
    public final int action;
    public final ClinicPickerDialog dialog;

    public SheetClickListener(ClinicPickerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ClinicPickerDialog dialog = this.dialog;
        // 0 runs the close handler; every other value, for example 1 or 5, runs the confirm
        // handler.
        switch (action) {
            case 0:
                ClinicPickerDialog.access$handleCloseClick(dialog, view);
                return;
            default:
                ClinicPickerDialog.access$handleConfirmClick(dialog, view);
                return;
        }
    }
}
