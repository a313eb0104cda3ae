/*
 * Routes a click to one of three static handlers on AppointmentDetailFragment, chosen by the
 * action code fixed when the listener is built.
 */
package app.ui.dialog;

import android.view.View;

public final class ChoiceClickDispatcher implements View.OnClickListener {

    /**
     * Only 0 and 1 select specific handlers; every other value, negative ones included, takes the
     * default branch.
     */
    public final int action;
    public final AppointmentDetailFragment handler;

    public ChoiceClickDispatcher(AppointmentDetailFragment handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // The switch runs on each click, so one listener class can serve several views of the same
        // fragment.
        switch (action) {
            case 0:
                AppointmentDetailFragment.dispatchMoreClick(handler, view);
                break;
            case 1:
                AppointmentDetailFragment.dispatchCloseClick(handler, view);
                break;
            default:
                AppointmentDetailFragment.dispatchBackClick(handler, view);
                break;
        }
    }

}
