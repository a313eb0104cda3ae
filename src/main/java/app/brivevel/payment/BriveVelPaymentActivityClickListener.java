/*
 * Routes a view click to one of two static handlers on BriveVelPaymentActivity, using an index
 * fixed at construction, so one listener class can serve several buttons.
 */
package app.brivevel.payment;

import android.view.View;

import vn.fenmelio.velsaren.view.brivevel.payment.BriveVelPaymentActivity;

public final class BriveVelPaymentActivityClickListener implements View.OnClickListener {
    public final int index;
    public final BriveVelPaymentActivity handler;

    public BriveVelPaymentActivityClickListener(BriveVelPaymentActivity briveVelPaymentActivity, int i) {
        this.index = i;
        this.handler = briveVelPaymentActivity;
    }

    // The index selects which activity handler receives the click.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Only index 0 goes to the back handler; 1 and every other value, including a negative
        // one, goes to the confirm handler.
        if (i == 0) {
            BriveVelPaymentActivity.onBackClick(this.handler, view);
        } else {
            BriveVelPaymentActivity.onConfirmClick(this.handler, view);
        }
    }
}
