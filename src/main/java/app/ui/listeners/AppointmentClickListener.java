/*
 * Click listener bound to one AppointmentHistoryActivity. checkType 0 calls its static
 * onBackClicked with the activity and view, and any other value calls onFilterClicked.
 */
package app.ui.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.activity.AppointmentHistoryActivity;

public final class AppointmentClickListener implements View.OnClickListener {
    public final int checkType;
    public final AppointmentHistoryActivity activity;

    public AppointmentClickListener(AppointmentHistoryActivity activity, int checkType) {
        this.checkType = checkType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppointmentHistoryActivity target = this.activity;

        // Only 0 is special-cased, so 1 and every other value, negatives included, reach the
        // filter handler.
        switch(checkType) {
            case 0:
                AppointmentHistoryActivity.onBackClicked(target, view);
                break;
            default:
                AppointmentHistoryActivity.onFilterClicked(target, view);
                break;
        }
    }

}
