/*
 * Routes a click to one of three PatientSelectionFragment handlers, chosen by the id given at
 * construction.
 */
package app.patientselection;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonId;

    public final PatientSelectionFragment owner;

    public ButtonClickListener(PatientSelectionFragment patientSelectionFragment, int callbackId) {
        this.buttonId = callbackId;
        this.owner = patientSelectionFragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 goes back, 1 opens add-user, and any other value, such as the 2 used for the confirm
        // button, confirms.
        switch (buttonId) {
            case 0:
                owner.onBackClick(v);
                return;
            case 1:
                owner.onAddUserClick(v);
                return;
            default:
                owner.onConfirmClick(v);
        }
    }

}
