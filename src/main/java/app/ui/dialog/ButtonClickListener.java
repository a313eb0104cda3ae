/*
 * Dispatches clicks for an AskPermissionDialog by an integer code fixed at construction. Code 0
 * calls the dialog's settings handler, which opens notification settings. Any other value calls
 * its close handler, which dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int clickType;
    public final AskPermissionDialog owner;

    public ButtonClickListener(AskPermissionDialog askPermissionDialog, int clickType) {
        this.clickType = clickType;
        this.owner = askPermissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.clickType;
        AskPermissionDialog askPermissionDialog = this.owner;
        switch (clickType) {
            case 0:
                AskPermissionDialog.onSettingsClick(askPermissionDialog, view);
                return;
            default:
                AskPermissionDialog.onCloseClick(askPermissionDialog, view);
                return;
        }
    }
}
