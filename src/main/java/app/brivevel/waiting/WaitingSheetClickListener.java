/*
 * Routes a click on one of the waiting sheet's views to a static handler on BriveVelWaitingSheet,
 * chosen by kind.
 */
package app.brivevel.waiting;

import android.view.View;

public final class WaitingSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BriveVelWaitingSheet sheet;

    public WaitingSheetClickListener(BriveVelWaitingSheet sheet2, int i) {
        this.kind = i;
        this.sheet = sheet2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BriveVelWaitingSheet.dispatchMinimizeClick(this.sheet, view);
                return;
            // Any kind other than 0 opens the after-submit screen, so only 0 and 1 are meaningful.
            default:
                BriveVelWaitingSheet.dispatchCallNowClick(this.sheet, view);
                return;
        }
    }
}
