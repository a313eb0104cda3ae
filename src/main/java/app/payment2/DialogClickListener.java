/*
 * Routes a click to one of two static handlers on RequirePaymentDialog, chosen by the action code
 * fixed at construction: 0 goes to onCloseClicked, and every other code goes to onPaymentClicked.
 */
package app.payment2;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    private final int action; // 0 = close, any other value = payment
    private final RequirePaymentDialog dialog;

    public DialogClickListener(RequirePaymentDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                RequirePaymentDialog.onCloseClicked(dialog, v);
                break;
            default:
                RequirePaymentDialog.onPaymentClicked(dialog, v);
                break;
        }
    }
}
