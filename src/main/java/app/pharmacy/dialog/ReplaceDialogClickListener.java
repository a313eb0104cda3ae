/*
 * Handles the two buttons of ReplaceReasonDialog by index: 0 closes the dialog without reporting
 * anything, any other index asks the dialog to validate the chosen reason.
 */
package app.pharmacy.dialog;

import android.view.View;

final class ReplaceDialogClickListener implements View.OnClickListener {
    private final ReplaceReasonDialog dialog;
    private final int index; // 0 = back, 1 = confirm

    ReplaceDialogClickListener(ReplaceReasonDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            // Back
            dialog.dismiss();

        } else {
            // Confirm

            dialog.onConfirmClicked();
        }
    }
}
