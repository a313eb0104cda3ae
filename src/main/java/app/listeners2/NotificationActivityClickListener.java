/*
 * Dispatches clicks from the notification screen's controls to static NotificationActivity
 * handlers, choosing one by the action code given at construction: 0 back, 1 filter, and 2 to 4
 * the all, news and promotion tabs.
 */
package app.listeners2;

import android.view.View;

import vn.fenmelio.velsaren.view.notification.NotificationActivity;

public final class NotificationActivityClickListener
        implements View.OnClickListener {
    public final int action;
    public final NotificationActivity activity;

    public NotificationActivityClickListener(NotificationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotificationActivity.notifyBackClick(this.activity, view);
                break;
            case 1:
                NotificationActivity.notifyFilterClick(this.activity, view);
                break;
            case 2:
                NotificationActivity.notifyAllTabClick(this.activity, view);
                break;
            case 3:
                NotificationActivity.notifyNewsTabClick(this.activity, view);
                break;
            case 4:
                NotificationActivity.notifyPromotionTabClick(this.activity, view);
                break;
            // Every code other than 0 to 4 reaches this branch, so an unexpected code also calls
            // the reminder-tab handler.
            default:
                NotificationActivity.notifyReminderTabClick(this.activity, view);
        }

    }
}
