/*
 * Sends a click on a CallNotReachableDialog button to that dialog's public handlers, chosen by a
 * fixed action code. Code 0 runs the confirm path, which also invokes the confirm action; any
 * other value runs the close path.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int action;
    public final CallNotReachableDialog owner;

    public DialogClickListener4(CallNotReachableDialog callNotReachableDialog, int action) {
        this.action = action;
        this.owner = callNotReachableDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CallNotReachableDialog callNotReachableDialog = this.owner;
        switch (action) {
            case 0:
                CallNotReachableDialog.onConfirmClick(callNotReachableDialog, view);
                return;
            // Any nonzero code closes without running the confirm action, not only code 1.
            default:
                CallNotReachableDialog.onCloseClick(callNotReachableDialog, view);
                return;
        }
    }
}
