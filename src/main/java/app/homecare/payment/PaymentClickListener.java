/*
 * Lets one listener class serve two buttons of the payment activity. The action code fixed at
 * construction chooses which static activity handler gets each click.
 */
package app.homecare.payment;

import android.view.View;

import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity;

// Sends a click to one of the activity's handlers; action 0 selects the primary one.
public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final HomeCarePaymentActivity activity;

    public PaymentClickListener(HomeCarePaymentActivity homeCarePaymentActivity, int i) {
        this.action = i;
        this.activity = homeCarePaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeCarePaymentActivity.onPrimaryClick(this.activity, view);
                return;
            // Every action other than 0, negative values included, falls through to the secondary
            // handler.
            default:
                HomeCarePaymentActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
