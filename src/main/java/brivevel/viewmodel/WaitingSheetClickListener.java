/*
 * Forwards a click on the waiting sheet to its static handlers. Id 0 dismisses the sheet through
 * onCancelClick, and any other id runs the sheet's callback through onConfirmClick.
 */
package brivevel.viewmodel;

import android.view.View;

public final class WaitingSheetClickListener implements View.OnClickListener {
    public final int id;
    public final BriveVelWaitingSheet sheet;

    public WaitingSheetClickListener(BriveVelWaitingSheet briveVelWaitingSheet, int i) {
        this.id = i;
        this.sheet = briveVelWaitingSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        BriveVelWaitingSheet briveVelWaitingSheet = this.sheet;
        // Negative and out-of-range ids also take the default branch.
        switch (i) {
            case 0:
                BriveVelWaitingSheet.onCancelClick(briveVelWaitingSheet, view);
                return;
            default:
                BriveVelWaitingSheet.onConfirmClick(briveVelWaitingSheet, view);
                return;
        }
    }
}
