/*
 * Single click listener for HomecareActions whose action code selects the handler: 0 appointment,
 * 1 history, 2 contact, and any other value the more handler. Each handler is given the owner and
 * the clicked view.
 */
package app.homecare2;

import android.view.View;

public final class HomecareActionListener implements View.OnClickListener {
    public final int action;
    public final HomecareActions owner;

    public HomecareActionListener(HomecareActions homecareActions, int i) {
        this.action = i;
        this.owner = homecareActions;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                HomecareActions.onAppointmentClicked(this.owner, it);
                break;
            case 1:
                HomecareActions.onHistoryClicked(this.owner, it);
                break;
            case 2:
                HomecareActions.onContactClicked(this.owner, it);
                break;
            // Codes outside 0 to 2 end up here.
            default:
                HomecareActions.onMoreClicked(this.owner, it);
                break;
        }
    }
}
