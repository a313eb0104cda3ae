package app.payment5;

import app.dialogs.PaymentMethodDialogListener;

import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * Forwards the dialog's callbacks to the activity, but only when a payment method is selected;
 * otherwise each callback does nothing.
 */
public final class PaymentMethodListener implements PaymentMethodDialogListener {
    public final BasePaymentActivity activity;

    @Override
    public final void onPaymentRequired() {
        BasePaymentActivity activity = this.activity;
        PaymentMethod obj = activity.getSelectedPaymentMethod();
        if (obj != null) {
            activity.onPaymentRequired(obj);
        }
    }

    @Override
    public final void onPaymentMethodSelected() {
        BasePaymentActivity activity = this.activity;
        PaymentMethod obj = activity.getSelectedPaymentMethod();
        if (obj != null) {
            activity.onPaymentMethodSelected(obj);
        }
    }

    public PaymentMethodListener(BasePaymentActivity activity) {
        this.activity = activity;
    }
}
