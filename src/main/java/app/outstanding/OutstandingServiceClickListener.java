/*
 * Forwards a view click to one of two static handlers on an outstanding-service activity, chosen
 * by kind. Kind 0 calls onPrimaryClick, and any other value calls onSecondaryClick. Each handler
 * receives the activity and the clicked view, so one listener class serves more than one button.
 */
package app.outstanding;

import android.view.View;

import vn.fenmelio.velsaren.view.outstanding_service.OutstandingServiceActivity;

public final class OutstandingServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final OutstandingServiceActivity activity;

    public OutstandingServiceClickListener(OutstandingServiceActivity outstandingServiceActivity, int i) {
        this.kind = i;
        this.activity = outstandingServiceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OutstandingServiceActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                OutstandingServiceActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
