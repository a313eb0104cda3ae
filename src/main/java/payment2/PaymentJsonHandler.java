/*
 * Parses a JSON server response, with mode choosing one of three parsers. Mode 0 reads a
 * transaction-info result and, on success, either calls f_2.t or starts a DelayedPostTask. Mode 1
 * reads a payment result, stores its transaction id in AppSettings.paymentState and routes by card
 * type and state. Any other mode reads an OTP-sending result. Outcomes go to f_2.t along with the
 * default EventBus, or to an error toast.
 */
package payment2;

import app.payment.TransactionRecord;
import app.payment4.AppUtils;
import app.wallet.AppSettings;
import app.wallet.PaymentState;
import com.google.android.material.datepicker.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import app.attrs.ToastUtils;

public final class PaymentJsonHandler extends Lambda implements Function1 {

    public final int mode;
    public final CallbackManager owner;

    public PaymentJsonHandler(CallbackManager owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final void handlePaymentResponse(JSONObject jsonObject) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                // optJSONObject returns null for a missing key, so each of the three nested levels
                // must be present, or the next call throws NullPointerException.
                JSONObject tp = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment").optJSONObject("GetTransactionInfo");
                String responseStatus = tp.optString("state");
                boolean succeeded = tp.optBoolean("succeeded");
                // Nothing happens when succeeded is false, or when it is true but the state is
                // neither SUCCEEDED nor PENDING.
                if (succeeded) {
                    if (Intrinsics.areEqual(responseStatus, "SUCCEEDED")) {
                        f_2.t(4, null, EventBus.getDefault());
                    } else if (Intrinsics.areEqual(responseStatus, "PENDING") && !Intrinsics.areEqual(this.owner.lastEvent, "onStop")) {
                        // A PENDING state starts DelayedPostTask on GlobalScope only while the
                        // owner's lastEvent is not onStop, so a stopped screen gets no follow-up
                        // task.
                        ToastUtils.launch(GlobalScope.INSTANCE, null, new DelayedPostTask(this, null), 3);
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                CallbackManager pl = this.owner;
                // If the owner is not visible, the whole response is ignored, including the
                // transaction id.
                if (pl.isVisible()) {
                    CallbackManager.getLoadingDialog(pl).hide();
                    JSONObject mp = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment").optJSONObject("Pay");
                    boolean isTppRequired = mp.optBoolean("succeeded");
                    JSONObject transactionObject = mp.optJSONObject("history");
                    // history and history.payment are optional; when both exist, their transaction
                    // string becomes the current transaction id before any branching.
                    if (transactionObject != null)
                    {
                        JSONObject transactionData = transactionObject.optJSONObject("payment");
                        if (transactionData != null)
                        {
                            String transactionReference = transactionData.optString("transaction");
                            AppSettings.paymentState.transactionId = transactionReference;
                        }
                    }
                    JSONObject paymentObject = mp.optJSONObject("payment");
                    String message = mp.optString("message");
                    // A true succeeded flag wins over the payment object: f_2.t gets 4 and null,
                    // and the card-specific checks are skipped.
                    if (isTppRequired) {
                        f_2.t(4, null, EventBus.getDefault());
                    } else if (paymentObject != null) {
                        TransactionRecord currentRecord = AppSettings.paymentState.transactionRecord;
                        // For BANK_CARD, REQUIRED_VERIFY passes the html field with 1, and any
                        // other bank-card state passes the message with 4.
                        if (Intrinsics.areEqual(currentRecord != null ? currentRecord.reference : null, "BANK_CARD")) {
                            String paymentState = paymentObject.optString("statePaymentBankCardResponsed");
                            if (Intrinsics.areEqual(paymentState, "REQUIRED_VERIFY")) {
                                f_2.t(1, paymentObject.optString("html"), EventBus.getDefault());
                            } else {
                                f_2.t(4, message, EventBus.getDefault());
                            }
                        }
                        PaymentState state = AppSettings.paymentState;
                        TransactionRecord record;
                        // For CREDIT_CARD, SUCCEEDED passes 4 and null, REQUIRED_VERIFY passes 1
                        // with the html field, and FAILED passes 4 with the message.
                        if (Intrinsics.areEqual((state != null && (record = state.transactionRecord) != null) ? record.reference : null, "CREDIT_CARD")) {
                            String creditCardState = paymentObject.optString("statePaymentCreditCardResponsed");
                            if (creditCardState != null) {
                                // hashCode picks the case and equals confirms it, so an unknown
                                // state, or a different string sharing one of these hashes, sends
                                // nothing.
                                switch (creditCardState.hashCode()) {
                                    case -562638271:
                                        if (!creditCardState.equals("SUCCEEDED")) {
                                            break;
                                        } else {
                                            f_2.t(4, null, EventBus.getDefault());
                                            break;
                                        }
                                    case 698539289:
                                        if (!creditCardState.equals("REQUIRED_VERIFY")) {
                                            break;
                                        } else {
                                            String htmlContent = paymentObject.optString("html");
                                            f_2.t(1, htmlContent, EventBus.getDefault());
                                            break;
                                        }
                                    case 2066319421:
                                        if (!creditCardState.equals("FAILED")) {
                                            break;
                                        } else {
                                            f_2.t(4, message, EventBus.getDefault());
                                            break;
                                        }
                                }
                            }
                        }
                    } else {
                        f_2.t(4, message, EventBus.getDefault());
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                // This branch expects Account.SecurityCode.SendOTPCreateCodeByOTP, and as above, a
                // missing level throws NullPointerException.
                JSONObject ap = jsonObject.optJSONObject("Account").optJSONObject("SecurityCode").optJSONObject("SendOTPCreateCodeByOTP");
                // A missing succeeded field counts as false and leads to the error toast.
                boolean tppRequired = ap.optBoolean("succeeded", false);
                String message2 = ap.optString("message");
                if (tppRequired) {
                    CallbackManager qp = this.owner;
                    // Both outcomes hide the loading dialog only while the owner is visible:
                    // success calls f_2.t with 8, and failure shows the message as a toast.
                    if (qp.isVisible()) {
                        CallbackManager.getLoadingDialog(qp).hide();
                        f_2.t(8, null, EventBus.getDefault());
                    }
                } else {
                    CallbackManager qp2 = this.owner;
                    if (qp2.isVisible()) {
                        CallbackManager.getLoadingDialog(qp2).hide();
                        AppUtils.showErrorToast(message2);
                    }
                }
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The cast lets null through, but every mode starts with checkNotNullParameter,
                // which throws on a null argument.
                handlePaymentResponse((JSONObject) p);
                break;
            case 1:
                handlePaymentResponse((JSONObject) p);
                break;
            default:
                handlePaymentResponse((JSONObject) p);
                break;
        }
        return unit;
    }
}
