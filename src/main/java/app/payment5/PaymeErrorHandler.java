/*
 * Turns one Payme error (JSON data, numeric code, message) into a reaction on the payment activity
 * and its view model. The code picks the reaction: 401 logs out of Payme if app info is present,
 * -5 or -4 reset the activity, -8 cancels the transaction and asks for payment again, and other
 * codes post a canceled or rejected result. After any branch, the error is logged with its code
 * and message, and the activity's loading indicator is hidden.
 */
package app.payment5;

import android.view.View;

import app.clipboard.PaymeController;
import app.payment.PaymentInfo;
import app.text.StringChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.ErrorDataPayme;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * Maps a Payme payment error code to the UI reaction (reset, retry, cancel or reject) and logs the
 * error.
 */
public final class PaymeErrorHandler extends Lambda implements Function3 {

    public final PaymentViewModel paymentViewModel;

    public final BasePaymentActivity basePaymentActivity;

    public final PaymentMethod paymentMethod;

    public final PaymentInfo paymentInfo;

    /**
     * The payment method is passed on only in the -8 branch, and the payment info goes only to the
     * error log.
     */
    public PaymeErrorHandler(PaymentViewModel paymentViewModel, BasePaymentActivity basePaymentActivity, PaymentMethod paymentMethod, PaymentInfo paymentInfo) {
        super(3);

        this.paymentViewModel = paymentViewModel;
        this.basePaymentActivity = basePaymentActivity;
        this.paymentMethod = paymentMethod;
        this.paymentInfo = paymentInfo;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        JSONObject data = (JSONObject) obj;
        int code = ((Number) obj2).intValue();
        String message = (String) obj3;
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        BasePaymentActivity basePaymentActivity = this.basePaymentActivity;
        // A 401 skips all other branches, so no result is posted for it.
        if (code != 401) {
            if (code == -5 || code == -4) {
                // For example, code -4 only resets the activity's state, then falls through to the
                // log and hideLoading.
                BasePaymentActivity.resetState(basePaymentActivity);
            } else if (code == -8 || code == -8) {
                // Sets the retry count before cancelling, so the view model already holds it when
                // payment is requested again.
                paymentViewModel.promoRetryCount = 3;
                BasePaymentMetaData metaData = BasePaymentActivity.peekTransactionState(basePaymentActivity);
                // A missing metadata object passes null as the source id.
                BasePaymentActivity.cancelTransaction(basePaymentActivity, metaData != null ? metaData.objectSourceId : null);
                View submitButton = BasePaymentActivity.getSubmitButton(basePaymentActivity);
                if (submitButton != null) {
                    submitButton.setEnabled(true);
                }
                // Runs after the button is re-enabled, so the new payment request starts with an
                // active button.
                basePaymentActivity.onPaymentRequired(this.paymentMethod);
            } else if (StringChecks.isBlank(String.valueOf(code))) {
                // This path posts a "Canceled" result with a localized message instead of Payme's
                // message, and re-enables the submit button.
                paymentViewModel.promoRetryCount = 2;
                String errorText = basePaymentActivity.getString(R.string.tv_cong_thanh_toan_payme_khong_tra_ve_thong_tin_loi);
                paymentViewModel.postPaymentResult(BasePaymentActivity.createPaymentResult(basePaymentActivity, "Canceled", errorText, null, 4, null));
                View submitButton = BasePaymentActivity.getSubmitButton(basePaymentActivity);
                if (submitButton != null) {
                    submitButton.setEnabled(true);
                }
            } else {
                paymentViewModel.promoRetryCount = 2;
                // Stores the raw code and message before posting, so an observer of the result can
                // read errorData.
                paymentViewModel.errorData = new ErrorDataPayme(code, message);
                // A rejected result leaves the submit button as it is.
                paymentViewModel.postPaymentResult(BasePaymentActivity.createPaymentResult(basePaymentActivity, "Rejected", message, null, 4, null));
            }
        } else if (paymentViewModel.payAppInfo != null) {
            PaymeController.logout();
        }
        // Formats the detail as "code:" plus the code and "; message: " plus the message; for
        // example, code 12 and message "x" give "code:12; message: x".
        BasePaymentActivity.logPaymentErrorToTelegram$default(basePaymentActivity, "openPayment (payme onError)", null, "code:" + code + "; message: " + message, this.paymentInfo, 2, null);
        // Runs on every branch, so the loading indicator never stays after an error.
        basePaymentActivity.hideLoading();
        return Unit.INSTANCE;
    }
}
