/*
 * Click listener for DepositSuccessDialog; its constructor index picks which of the dialog's
 * static click handlers runs.
 */
package app.view.deposit;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {

    public final int index;
    public final DepositSuccessDialog dialog;

    public PopupClickListener(DepositSuccessDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                DepositSuccessDialog.onBackButtonClick(dialog, view);
                break;
            // Every index other than 0, not only 1, goes to the close-button handler.
            default:
                DepositSuccessDialog.onCloseButtonClick(dialog, view);
                break;
        }
    }
}
