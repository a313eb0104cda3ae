/*
 * Binds one fixed owner and mode to each listener instance and passes the clicked view on to a
 * static handler of DateTimeStepFragment, so a single class serves several buttons of that screen.
 */
package app.vaccine.ui;

import android.view.View;

/**
 * Routes a click to DateTimeStepFragment by mode: 0 cancel, 1 confirm, and any other value
 * modifies the date.
 */
public final class VaccinationScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final DateTimeStepFragment owner;

    public VaccinationScreenClickListener(DateTimeStepFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The mode is final, so the handler for a button is fixed when the listener is built.
        switch (mode) {
            case 0:
                DateTimeStepFragment.onCancelClicked(owner, view);
                return;
            case 1:
                DateTimeStepFragment.onConfirmClicked(owner, view);
                return;
            default:
                DateTimeStepFragment.onModifyDateClicked(owner, view);
                return;
        }
    }
}
