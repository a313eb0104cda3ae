/*
 * Sends a click on one of the injection dialog's buttons to a static handler of
 * ConfirmInjectionDialog chosen by mode, so a single listener class serves all three buttons.
 */
package app.vaccine.ui;

import android.view.View;

public final class ConfirmInjectionClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmInjectionDialog dialog;

    public ConfirmInjectionClickListener(ConfirmInjectionDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is close and 1 is confirm; every other value, including the 2 the dialog passes,
        // falls through to reject.
        switch (mode) {
            case 0:
                ConfirmInjectionDialog.onCloseClick(dialog, view);
                return;
            case 1:
                ConfirmInjectionDialog.onConfirmClick(dialog, view);
                return;
            default:
                ConfirmInjectionDialog.onRejectClick(dialog, view);
                return;
        }
    }
}
