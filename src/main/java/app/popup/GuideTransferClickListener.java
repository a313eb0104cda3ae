/*
 * Forwards a click to the transfer-guide dialog it was built for, choosing the handler by the
 * index fixed at construction.
 */
package app.popup;

import android.view.View;

public final class GuideTransferClickListener implements View.OnClickListener {
  public final GuideTransferDialog guideTransferPkDialog;
  public final int index;

  public GuideTransferClickListener(GuideTransferDialog GuideTransferDialog, int index) {
    this.index = index;
    this.guideTransferPkDialog = GuideTransferDialog;
  }

  @Override
  public final void onClick(View v) {
    // Index 0 runs the confirm handler; any other value runs the cancel handler, which calls
    // onCancel2.
    switch (index) {
      case 0:
        GuideTransferDialog.handleConfirmClickStatic(guideTransferPkDialog, v);
        break;
      default:
        GuideTransferDialog.handleCancelClickStatic(guideTransferPkDialog, v);
        break;
    }
  }
}
