/*
 * Routes clicks for StartServiceDialog, letting one listener class cover the root view and the OK
 * button through an int kind.
 */
package app.dialog3;

import android.view.View;

public final class StartDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final StartServiceDialog owner;

    public StartDialogClickListener(StartServiceDialog startServiceDialog, int i) {
        this.kind = i;
        this.owner = startServiceDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only dismisses. Every other value, such as btnOK's 1, dismisses and then runs the
        // confirm callback.
        switch (this.kind) {
            case 0:
                StartServiceDialog.handleDismissClick(this.owner, view);
                return;
            default:
                StartServiceDialog.handleConfirmClick(this.owner, view);
                return;
        }
    }
}
