/*
 * Reads every order detail from the launching intent and hands them to
 * BasePaymentActivity.startTransaction, which reports back through the overridden callbacks. Every
 * callback sets a result and finishes, so the caller learns the outcome only from the result code
 * and the single boolean extra. The transaction starts only on first creation.
 */
package vn.fenmelio.velsaren.view.getsample;

import android.content.Intent;
import android.os.Bundle;

import payment.BasePaymentActivity;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData;

/**
 * Pays a sample-taking order: started for a result with the amount, the service order id, the
 * payment method and its pre-transaction info (and the voucher, if any), it runs the payment and
 * answers RESULT_OK when paid. Otherwise it answers RESULT_CANCELED, with
 * "require_other_payment_method" when the method must be changed.
 */
public final class TakingSamplePaymentProcessActivity extends BasePaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taking_sample_payment);
        // Only on first creation: a recreated activity is already inside the transaction, and
        // starting again would begin a second one.
        if (savedInstanceState == null) {
            pay(getIntent().getParcelableExtra("method"));
        }
    }

    private void pay(PaymentMethod method) {
        Intent intent = getIntent();
        PreTransInfoResponse transactionInfo = intent.getParcelableExtra("transaction_info");
        VerifyData verifyData = intent.getParcelableExtra("voucherRequest");
        // A missing serviceOrderId reads as 0, and absent string or parcel extras are passed on as
        // null. The first and sixth arguments are always null here.
        startTransaction(null, intent.getStringExtra("amount"), method, transactionInfo,
                intent.getIntExtra("serviceOrderId", 0), null, intent.getStringExtra("promoMixVoucherCode"), verifyData);
    }

    /**
     * Cash and transfer take no gateway: the payment is completed, as the compiled BasePaymentActivity's callbacks
     * (TransactionObserver 6 and 7) take it (paying again here started a new transaction without end).
     */
    @Override
    public void onConfirmPayment(PaymentMethod method) {
        // A fresh response marked Completed lets the ordinary success path set RESULT_OK and
        // finish.
        TransactionResponse result = new TransactionResponse();
        result.setStatus("Completed");
        onPaymentSuccess(result);
    }

    @Override
    public void onPaymentCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPaymentError(Throwable error) {
        // The error is not passed on: the caller sees the same RESULT_CANCELED as for a cancel,
        // without the extra that onPaymentRequired adds.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPaymentSuccess(TransactionResponse result) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPaymentRequired(PaymentMethod method) {
        // This is the only result that carries data; the caller tells a method change from a plain
        // cancel by this boolean extra.
        setResult(RESULT_CANCELED, new Intent().putExtra("require_other_payment_method", true));
        finish();
    }
}
