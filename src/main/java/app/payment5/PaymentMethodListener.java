/*
 * Forwards the payment dialog's two confirmations to the activity. One asks the activity to
 * require payment with its current method; the other reports the activity's payment code as
 * selected. Both do nothing while the activity has no payment method.
 */
package app.payment5;

import app.dialogs.MomoPaymentListener;
import payment.BasePaymentActivity;

import vn.fenmelio.velsaren.payment.model.PaymentMethod;

public final class PaymentMethodListener implements MomoPaymentListener {
    public final BasePaymentActivity activity;

    @Override
    public final void onMomoConfirmed() {
        BasePaymentActivity activity = this.activity;
        PaymentMethod obj = activity.getPaymentMethod();
        if (obj != null) {
            activity.onPaymentRequired(obj);
        }
    }

    @Override
    public final void onPaymentConfirmed() {
        BasePaymentActivity activity = this.activity;
        PaymentMethod obj = activity.getPaymentMethod();
        if (obj != null) {
            activity.onPaymentMethodSelected(activity.getPaymentCode());
        }
    }

    public PaymentMethodListener(BasePaymentActivity activity) {
        this.activity = activity;
    }
}
