package vn.fenmelio.velsaren.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * The payment method row of the payment screen: shows the chosen method's name and keeps it; with none chosen
 * yet, its label says to choose one.
 */
public class PaymentMethodView extends AppCompatTextView {
    private PaymentMethod selectedMethod;
    /** Set once the first method (the last one used) was put in; later results leave the user's choice. */
    public boolean isInitialized;

    public PaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(vn.fenmelio.velsaren.ai.R.string.select_payment_method);
    }

    public PaymentMethod getSelectedMethod() {
        return selectedMethod;
    }

    public void setSelectedMethod(PaymentMethod method) {
        selectedMethod = method;
        setText(method != null ? method.getName() : null);
    }
}
