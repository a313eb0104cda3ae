/*
 * Sends clicks to one of ServiceSuspendedDialog's static handlers, chosen by the kind given at
 * construction.
 */
package app.dialog3;

import android.view.View;

public final class ServiceDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ServiceSuspendedDialog owner;

    public ServiceDialogClickListener(ServiceSuspendedDialog serviceSuspendedDialog, int i) {
        this.kind = i;
        this.owner = serviceSuspendedDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onCloseClicked. Every other value, not only 1, calls onHotlineClicked.
        switch (this.kind) {
            case 0:
                ServiceSuspendedDialog.onCloseClicked(this.owner, view);
                return;
            default:
                ServiceSuspendedDialog.onHotlineClicked(this.owner, view);
                return;
        }
    }
}
