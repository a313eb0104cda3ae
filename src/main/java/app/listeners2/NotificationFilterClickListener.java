/*
 * Click listener for ReadOrDeleteDialog: action 0 forwards to performReadClick and every other
 * value to performDeleteClick, passing the dialog and the clicked view.
 */
package app.listeners2;

import android.view.View;

import vn.fenmelio.velsaren.view.notification.ReadOrDeleteDialog;

public final class NotificationFilterClickListener
        implements View.OnClickListener {
    public final int action;
    public final ReadOrDeleteDialog adapter;

    public NotificationFilterClickListener(ReadOrDeleteDialog adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReadOrDeleteDialog.performReadClick(this.adapter, view);
                break;
            default:
                ReadOrDeleteDialog.performDeleteClick(this.adapter, view);
        }

    }
}
