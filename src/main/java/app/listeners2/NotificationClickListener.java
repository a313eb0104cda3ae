/*
 * Click listener for CannotOpenDialog: action 0 calls performCloseClick, and any other value calls
 * performActionClick, passing the dialog and the clicked view.
 */
package app.listeners2;

import android.view.View;

import vn.fenmelio.velsaren.view.notification.CannotOpenDialog;

public final class NotificationClickListener
        implements View.OnClickListener {
    public final int action;
    public final CannotOpenDialog notificationAdapter;

    public NotificationClickListener(CannotOpenDialog notificationAdapter, int action) {
        this.action = action;
        this.notificationAdapter = notificationAdapter;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CannotOpenDialog.performCloseClick(this.notificationAdapter, view);
                break;
            // Covers 1 and every other non-zero code.
            default:
                CannotOpenDialog.performActionClick(this.notificationAdapter, view);
        }

    }
}
