/*
 * Routes clicks for a NotifyDialog by an integer code fixed at construction. Code 0 goes to the
 * dialog's close handler. Every other value goes to its action handler.
 */
package app.ui.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int clickType;
    public final NotifyDialog owner;

    public ActionClickListener(NotifyDialog notifyDialog, int clickType) {
        this.clickType = clickType;
        this.owner = notifyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.clickType;
        NotifyDialog notifyDialog = this.owner;
        switch (clickType) {
            case 0:
                NotifyDialog.onCloseClick(notifyDialog, view);
                return;
            default:
                NotifyDialog.onActionClick(notifyDialog, view);
                return;
        }
    }
}
