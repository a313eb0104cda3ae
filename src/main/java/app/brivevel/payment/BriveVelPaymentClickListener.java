/*
 * Routes clicks from the buttons of a PaymentDueDialog to its static handlers, choosing the
 * handler by the index passed in at construction.
 */
package app.brivevel.payment;

import android.view.View;

import vn.fenmelio.velsaren.view.brivevel.payment.PaymentDueDialog;

public final class BriveVelPaymentClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentDueDialog handler;

    public BriveVelPaymentClickListener(PaymentDueDialog paymentDueDialog, int i) {
        this.index = i;
        this.handler = paymentDueDialog;
    }

    // The index selects which dialog button handler receives the click.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Index 0 confirms and index 1 cancels; any other value, such as 2 or -1, falls through to
        // the close handler.
        if (i == 0) {
            PaymentDueDialog.confirmClicked(this.handler, view);
        } else if (i != 1) {
            PaymentDueDialog.closeClicked(this.handler, view);
        } else {
            PaymentDueDialog.cancelClicked(this.handler, view);
        }
    }
}
