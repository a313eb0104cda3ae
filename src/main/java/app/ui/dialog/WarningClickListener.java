package app.ui.dialog;

import android.view.View;

/**
 * Routes a click to WarningDialogFragment: 0 closes, any other value confirms.
 */
public final class WarningClickListener implements View.OnClickListener {

    public final int action;
    public final WarningDialogFragment handler;

    public WarningClickListener(WarningDialogFragment handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            WarningDialogFragment.dispatchCloseClick(handler, view);
        } else {
            WarningDialogFragment.dispatchConfirmClick(handler, view);
        }
    }
}
