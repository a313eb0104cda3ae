/*
 * Shared click listener for SuccessBookingDialog whose action code picks the handler: 0 goes to
 * the close handler, and any other value goes to the detail handler.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final SuccessBookingDialog dialog;

    public DialogClickListener(SuccessBookingDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                SuccessBookingDialog.onCloseClicked(this.dialog, it);
                break;
            default:
                SuccessBookingDialog.onDetailClicked(this.dialog, it);
                break;
        }
    }
}
