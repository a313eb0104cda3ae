/*
 * Routes a click on one of SuccessDialog's two buttons to the matching static handler, using the
 * action code given when the listener is created.
 */
package app.velsaren.listeners;

import android.view.View;

public final class SuccessDialogClickListener implements View.OnClickListener {
    /**
     * SuccessDialog passes 0 for OK and 1 for cancel.
     */
    public final int action;
    public final SuccessDialog dialog;

    public SuccessDialogClickListener(SuccessDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SuccessDialog dialog = this.dialog;
        // 0 handles the OK button, any other value the cancel button
        switch (action) {
            case 0:
                SuccessDialog.onConfirmClick(dialog, view);
                return;
            default:
                SuccessDialog.onCancelClick(dialog, view);
                return;
        }
    }
}
