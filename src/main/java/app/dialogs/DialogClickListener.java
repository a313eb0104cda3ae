package app.dialogs;

import android.view.View;

/**
 * Button listener for an OrderItemEvents dialog. Mode 0 runs the primary action, and every other
 * mode runs the secondary one.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final OrderItemEvents dialog;

    public DialogClickListener(OrderItemEvents orderItemEvents, int i) {
        this.mode = i;
        this.dialog = orderItemEvents;
    }

    @Override
    public final void onClick(View view) {
        // The listener is optional, but the dialog is dismissed in every branch, even when no
        // listener is set.
        switch (this.mode) {
            case 0: {
                DialogActionListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                this.dialog.dismiss();
                return;
            }
            default: {
                DialogActionListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                this.dialog.dismiss();
                return;
            }
        }
    }
}
