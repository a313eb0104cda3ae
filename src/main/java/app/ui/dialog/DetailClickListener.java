package app.ui.dialog;

import android.view.View;

/** Clicks of AppointmentDetailFragment's buttons (R8-merged): 0 more menu, 1 close, 2 back. */
public final class DetailClickListener implements View.OnClickListener {
    public final AppointmentDetailFragment fragment;
    public final int action;

    public DetailClickListener(AppointmentDetailFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AppointmentDetailFragment.dispatchMoreClick(fragment, view);
                break;
            case 1:
                AppointmentDetailFragment.dispatchCloseClick(fragment, view);
                break;
            default:
                AppointmentDetailFragment.dispatchBackClick(fragment, view);
        }
    }
}
