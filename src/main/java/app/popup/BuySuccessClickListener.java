/*
 * Forwards a button click to the purchase-success dialog it was built for, choosing the handler by
 * the index fixed at construction.
 */
package app.popup;

import android.view.View;

public final class BuySuccessClickListener implements View.OnClickListener {
  public final BuySuccessDialog buySuccessDialog;
  public final int index;

  public BuySuccessClickListener(BuySuccessDialog BuySuccessDialog, int index) {
    this.index = index;
    this.buySuccessDialog = BuySuccessDialog;
  }

  @Override
  public final void onClick(View v) {
    // Index 0 runs the confirm handler; any other value, not only 1, runs cancel.
    switch (index) {
      case 0:
        BuySuccessDialog.handleConfirmClickStatic(buySuccessDialog, v);
        break;
      default:
        BuySuccessDialog.handleCancelClickStatic(buySuccessDialog, v);
        break;
    }
  }
}
