/*
 * Routes a click on the appointment sheet to one of the fragment's static click handlers, picked
 * by the kind fixed at construction. The fragment builds kind 0 for its more icon and kind 1 for
 * its proceed button.
 */
package app.market.appointment;

import android.view.View;

public final class AppointmentClickListener implements View.OnClickListener {
    public final int kind;
    public final AppointmentSheetFragment fragment;

    public AppointmentClickListener(AppointmentSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0 is the "more" icon, any other kind is the proceed button
    @Override
    public final void onClick(View view) {
        // Each branch returns at once, so one click runs exactly one handler.
        switch (this.kind) {
            case 0:
                AppointmentSheetFragment.onMoreClick(this.fragment, view);
                return;
            default:
                AppointmentSheetFragment.onProceedClick(this.fragment, view);
                return;
        }
    }
}
