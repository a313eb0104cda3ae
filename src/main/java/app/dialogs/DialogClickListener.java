/*
 * Tells the dialog's listener which button was pressed, then dismisses the dialog. The listener is
 * read from the dialog at click time, so one set after this object is built still receives the
 * call.
 */
package app.dialogs;

import android.view.View;

/**
 * Button listener for a MomoPaymentDialog. Mode 0 runs the primary action, and every other
 * mode runs the secondary one.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MomoPaymentDialog dialog;

    public DialogClickListener(MomoPaymentDialog orderItemEvents, int i) {
        this.mode = i;
        this.dialog = orderItemEvents;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MomoPaymentListener listener = this.dialog.listener;
                // A missing listener only skips the notification; the dialog is still dismissed
                // below.
                if (listener != null) {
                    listener.onMomoConfirmed();
                }
                this.dialog.dismiss();
                return;
            }
            default: {
                // Any non-zero mode reaches onPaymentConfirmed rather than onMomoConfirmed.
                MomoPaymentListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onPaymentConfirmed();
                }
                this.dialog.dismiss();
                return;
            }
        }
    }
}
