/*
 * Forwards a click to the deposit-success dialog it was built for, choosing the handler by the
 * index fixed at construction.
 */
package app.popup;

import android.view.View;

public final class DepositSuccessClickListener implements View.OnClickListener {
  public final DepositSuccessDialog depositSuccessDialog;
  public final int index;

  public DepositSuccessClickListener(DepositSuccessDialog DepositSuccessDialog, int index) {
    this.index = index;
    this.depositSuccessDialog = DepositSuccessDialog;
  }

  @Override
  public final void onClick(View v) {
    // Index 0 runs the cancel handler, which leaves the dialog open; any other value runs confirm,
    // which dismisses.
    switch (index) {
      case 0:
        DepositSuccessDialog.handleCancelStatic(depositSuccessDialog, v);
        break;
      default:
        DepositSuccessDialog.handleConfirmStatic(depositSuccessDialog, v);
        break;
    }
  }
}
