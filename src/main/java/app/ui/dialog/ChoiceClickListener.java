/*
 * Sends a click to one of three static forwarding methods of ErrorInfoDialog, chosen by the action
 * code fixed at construction: 0 dismiss, 1 confirm, anything else cancel.
 */
package app.ui.dialog;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final ErrorInfoDialog owner;

    public ChoiceClickListener(ErrorInfoDialog errorInfoDialog, int action) {
        this.action = action;
        this.owner = errorInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ErrorInfoDialog errorInfoDialog = this.owner;
        switch (action) {
            case 0:
                ErrorInfoDialog.forwardDismissClick(errorInfoDialog, view);
                return;
            case 1:
                ErrorInfoDialog.forwardConfirmClick(errorInfoDialog, view);
                return;
            // Any code other than 0 or 1, negatives included, takes the cancel path.
            default:
                ErrorInfoDialog.forwardCancelClick(errorInfoDialog, view);
                return;
        }
    }
}
