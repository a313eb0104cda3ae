/*
 * Forwards a button click to NewPrescriptionDialog's cancel or confirm handler, chosen by the kind
 * fixed at construction.
 */
package app.prescription3;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set once per instance; the dialog builds one with 0 and one with 1, though any nonzero value
     * takes the confirm path.
     */
    public final int kind;
    public final NewPrescriptionDialog dialog;

    public ClickDispatcher(NewPrescriptionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int k = kind;
        NewPrescriptionDialog d = dialog;
        // kind 0 is the cancel button, any other kind the confirm button
        switch (k) {
            case 0:
                NewPrescriptionDialog.handleCancel(d, view);
                break;
            default:
                NewPrescriptionDialog.handleConfirm(d, view);
                break;
        }
    }
}
