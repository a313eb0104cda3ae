/*
 * Click handler shared by the two NotEnoughMoneyDialog buttons. It keeps the dialog and a button
 * index, and on each click calls the dialog's static dispatch method for retry or top-up.
 */
package dialogs;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int button;
    public final NotEnoughMoneyDialog dialog;

    public ButtonClickListener(NotEnoughMoneyDialog notEnoughMoneyDialog, int i) {
        this.button = i;
        this.dialog = notEnoughMoneyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is the retry button, anything else the top-up button
        switch (this.button) {
            case 0:
                NotEnoughMoneyDialog.dispatchRetryClick(this.dialog, view);
                break;
            default:
                NotEnoughMoneyDialog.dispatchTopUpClick(this.dialog, view);
                break;
        }
    }
}
