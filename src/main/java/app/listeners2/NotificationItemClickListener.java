/*
 * Click listener for ConfirmReadAllDialog: action 0 calls performCancelClick and every other value
 * performConfirmClick, passing the dialog and the clicked view.
 */
package app.listeners2;

import android.view.View;

import vn.fenmelio.velsaren.view.notification.ConfirmReadAllDialog;

public final class NotificationItemClickListener
        implements View.OnClickListener {
    public final int action;
    public final ConfirmReadAllDialog itemHolder;

    public NotificationItemClickListener(ConfirmReadAllDialog itemHolder, int action) {
        this.action = action;
        this.itemHolder = itemHolder;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfirmReadAllDialog.performCancelClick(this.itemHolder, view);
                break;
            default:
                ConfirmReadAllDialog.performConfirmClick(this.itemHolder, view);
        }

    }
}
