/*
 * Callback that takes a Boolean. When the value is true, it re-enables the activity's submit
 * button if there is one and asks the view model to check the transaction with the stored id and
 * code. A false value does nothing.
 */
package app.payment5;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import payment.BasePaymentActivity;

public final class TransactionCallback extends Lambda implements Function1 {
    public final BasePaymentActivity fragment;
    public final PaymentViewModel viewModel;
    public final String transactionCode;
    /**
     * Passed as the first argument of the view model's transaction check, ahead of the code.
     */
    public final long transactionId;

    @Override
    public final Object invoke(Object p) {
        if (((Boolean) p).booleanValue()) {
            View submit = BasePaymentActivity.getSubmitButton(this.fragment);
            if (submit != null) {
                submit.setEnabled(true);
            }
            this.viewModel.checkShopeePayTransaction(this.transactionId, this.transactionCode);
        }
        return Unit.INSTANCE;
    }

    public TransactionCallback(BasePaymentActivity fragment, PaymentViewModel viewModel, String transactionCode, long transactionId) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.transactionCode = transactionCode;
        this.transactionId = transactionId;
    }
}
