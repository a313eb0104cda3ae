/*
 * Routes clicks for BriveVelEndedDialog, letting one listener class serve both clickable views
 * through an int kind.
 */
package app.dialog3;

import android.view.View;

public final class EndedDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BriveVelEndedDialog owner;

    public EndedDialogClickListener(BriveVelEndedDialog briveVelEndedDialog, int i) {
        this.kind = i;
        this.owner = briveVelEndedDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 confirms and dismisses. Every other value only dismisses, so the close icon's
        // kind 1 takes the default branch.
        switch (this.kind) {
            case 0:
                BriveVelEndedDialog.handleConfirmClick(this.owner, view);
                return;
            default:
                BriveVelEndedDialog.handleDismissClick(this.owner, view);
                return;
        }
    }
}
