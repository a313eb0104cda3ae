/*
 * Acts as one Kotlin Function1 callback whose behaviour is picked by the kind number, reacting to
 * payment observations for a single BasePaymentActivity. invoke(Object) is the entry point: it
 * casts the value by kind and either handles it inline, forwards a Boolean to onResult, or
 * forwards a PaymentState to invoke(PaymentState). Every path ends in calls back on the host, such
 * as hiding the loader, showing toasts or dialogs, re-enabling the submit button, logging errors
 * and reporting success or failure. Kind 9 can start a coroutine that reports back through a new
 * observer of kind 8, which hands each state to handlePaymentState.
 */
package app.payment5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

import app.callbacks.CallbackLambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.LoadingResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.ShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;

/**
 * Extends Lambda with arity 1 so Kotlin code can call it as a one-argument function; invoke always
 * returns Unit.INSTANCE.
 */
public final class TransactionObserver extends Lambda implements Function1 {
    /**
     * Picks the branch in all three methods; the value passed to invoke must have the type this
     * kind expects, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Every branch reads and acts on this activity, and it is never replaced after construction.
     */
    public final BasePaymentActivity host;

    public TransactionObserver(BasePaymentActivity host, int kind) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Handles a yes/no answer for kinds 2, 6, 7, 9 and any kind without its own case; each branch
     * ignores one of the two answers and returns with no effect.
     */
    public final void onResult(boolean isConfirm) {
        int i = kind;
        BasePaymentActivity basePaymentActivity = host;
        switch (i) {
            // Kind 2 acts only on true: it reads the host's payment method code and passes it to
            // processPaymentMethod.
            case 2: {
                if (isConfirm) {
                    String paymentMethodCode = BasePaymentActivity.getPaymentMethodCode(basePaymentActivity);
                    BasePaymentActivity.processPaymentMethod(basePaymentActivity, paymentMethodCode);
                    return;
                }
                return;
            }
            // Kind 6 acts only on false, building a TransactionResponse with status Completed and
            // passing it to onPaymentSuccess after re-enabling the submit button.
            case 6: {
                if (!isConfirm) {
                    TransactionResponse transactionResponse = new TransactionResponse(0, null, null, null, null, null, 63, null);
                    transactionResponse.setStatus("Completed");
                    View submitView = BasePaymentActivity.getSubmitButton(basePaymentActivity);
                    if (submitView != null) {
                        submitView.setEnabled(true);
                    }
                    basePaymentActivity.onPaymentSuccess(transactionResponse);
                    return;
                }

                return;
            }
            // Kind 7 repeats kind 6 step for step, so a change to one needs the same change in the
            // other.
            case 7: {
                if (!isConfirm) {
                    TransactionResponse transactionResponse = new TransactionResponse(0, null, null, null, null, null, 63, null);
                    transactionResponse.setStatus("Completed");
                    View submitView = BasePaymentActivity.getSubmitButton(basePaymentActivity);
                    if (submitView != null) {
                        submitView.setEnabled(true);
                    }
                    basePaymentActivity.onPaymentSuccess(transactionResponse);
                    return;
                }
                return;
            }
            case 9: {
                if (!isConfirm) {
                    // The new observer uses kind 8, so every state the coroutine reports reaches
                    // invoke(PaymentState) and from there handlePaymentState.
                    TransactionObserver observer = new TransactionObserver(basePaymentActivity, 8);
                    // Throws before the coroutine is built if the activity is null.
                    Intrinsics.checkNotNullParameter(basePaymentActivity, "activity");
                    com.bumptech.glide.d.j(basePaymentActivity).b(new PaymeResultCoroutine(basePaymentActivity, observer, null));
                    return;
                }
                return;
            }
            // Reached by kinds 10 and above and by negative kinds, and by kinds 0, 1, 3, 4, 5 and
            // 8 if onResult is called directly; acts only on true and passes the method code to
            // onPaymentTypeSelected.
            default: {
                if (isConfirm) {
                    String paymentMethodCode = BasePaymentActivity.getPaymentMethodCode(basePaymentActivity);
                    BasePaymentActivity.onPaymentTypeSelected(basePaymentActivity, paymentMethodCode);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object state) {
        Object obj;
        switch (kind) {
            // Kind 0 follows a loading flag: true shows the loader with no message and false hides
            // it.
            case 0: {
                Boolean it = (Boolean) state;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    host.showLoading(null);
                } else {
                    host.hideLoading();
                }
                obj = Unit.INSTANCE;
                break;
            }
            // Kind 1 re-enables submit, shows the failure dialog, logs the message under the tag
            // transactionVM.error.observe and then reports the throwable through onPaymentError.
            case 1: {
                Throwable it = (Throwable) state;
                View submitView = BasePaymentActivity.getSubmitButton(host);
                if (submitView != null) {
                    submitView.setEnabled(true);
                }
                host.showTransactionFailedDialog();
                BasePaymentActivity basePaymentActivity = host;
                String message = it.getMessage();
                BasePaymentActivity.logPaymentErrorToTelegram$default(basePaymentActivity, "transactionVM.error.observe", null, message, null, 10, null);
                host.onPaymentError(it);
                obj = Unit.INSTANCE;
                break;
            }
            case 2: {
                onResult((Boolean) state);
                obj = Unit.INSTANCE;
                break;
            }
            // Kinds 3, 4 and 8 share the PaymentState overload, which branches on kind a second
            // time.
            case 3: {
                invoke((PaymentState) state);
                obj = Unit.INSTANCE;
                break;
            }
            case 4: {
                invoke((PaymentState) state);
                obj = Unit.INSTANCE;
                break;
            }
            case 5: {
                // Kind 5 ignores the JSON content and only hides the loader.
                JSONObject it = (JSONObject) state;
                host.hideLoading();
                obj = Unit.INSTANCE;
                break;
            }
            case 6: {
                onResult((Boolean) state);
                obj = Unit.INSTANCE;
                break;
            }
            case 7: {
                onResult((Boolean) state);
                obj = Unit.INSTANCE;
                break;
            }
            case 8: {
                invoke((PaymentState) state);
                obj = Unit.INSTANCE;
                break;
            }
            case 9: {
                onResult((Boolean) state);
                obj = Unit.INSTANCE;
                break;
            }
            default: {
                onResult((Boolean) state);
                obj = Unit.INSTANCE;
                break;
            }
        }
        return obj;
    }

    /**
     * Reached from invoke(Object) for kinds 3, 4 and 8; the singleton results are matched with
     * Intrinsics.areEqual and ErrorResult or SuccessResult with instanceof.
     */
    public final void invoke(PaymentState state) {
        switch (kind) {
            // Kind 3 handles the ShopeePay redirect response; a LoadingResult matches no branch,
            // so the loader stays as it is.
            case 3: {
                PaymentState resource = state;
                NetworkErrorResult NETWORK_ERROR_RESULT = NetworkErrorResult.INSTANCE;
                EmptyResult EMPTY_RESULT = EmptyResult.INSTANCE;
                String message;
                if (Intrinsics.areEqual(resource, EMPTY_RESULT)) {
                    host.hideLoading();
                    message = host.getString(R.string.no_data);
                    ToastUtils.showToast(host, message, 0, 6);
                } else if (!Intrinsics.areEqual(resource, LoadingResult.INSTANCE)) {
                    if (Intrinsics.areEqual(resource, NETWORK_ERROR_RESULT)) {
                        host.hideLoading();
                        message = host.getString(R.string.err_service_error);
                        ToastUtils.showToast(host, message, 0, 6);
                    } else if (resource instanceof ErrorResult) {
                        host.hideLoading();
                        BasePaymentActivity basePaymentActivity = host;
                        ErrorResult errorResult = (ErrorResult) resource;
                        Throwable error = new Throwable(errorResult.message);
                        // The whole ErrorResult goes to the log, while onPaymentError gets a new
                        // Throwable that carries only its message.
                        BasePaymentActivity.logPaymentErrorToTelegram$default(basePaymentActivity, "transactionVM.shopeePayResponse.observe", errorResult, null, null, 12, null);
                        host.onPaymentError(error);
                    } else if (resource instanceof SuccessResult) {
                        ShopeePayResponse item = (ShopeePayResponse) ((SuccessResult) resource).data;
                        String redirectUrlHttp = item.getRedirectUrlHttp();
                        // A null or whitespace-only URL shows a toast instead of opening anything.
                        if (redirectUrlHttp != null && !StringsKt.isBlank(redirectUrlHttp)) {
                            // Links without a scheme are opened as plain http.
                            String url = !StringsKt.startsWith(redirectUrlHttp, "http://", false)
                                    && !StringsKt.startsWith(redirectUrlHttp, "https://", false)
                                    ? "http://".concat(redirectUrlHttp) : redirectUrlHttp;
                            host.hideLoading();
                            // Opens the URL with ACTION_VIEW and the host's redirect request code,
                            // so the reply comes back to the host tagged with that code.
                            host.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse(url)), BasePaymentActivity.getRedirectRequestCode(host));
                        } else {
                            host.hideLoading();
                            ToastUtils.showToast(host, "redirectUrlHttp is null", 0, 6);
                        }
                    } else {
                        // Any other PaymentState subtype only hides the loader.
                        host.hideLoading();
                    }
                }
                break;
            }
            // Kind 4 handles the transaction result; unlike kind 3, a network error shows the
            // no-connection message, and a LoadingResult falls through every branch and does
            // nothing.
            case 4: {
                PaymentState resource = state;
                NetworkErrorResult NETWORK_ERROR_RESULT = NetworkErrorResult.INSTANCE;
                EmptyResult EMPTY_RESULT = EmptyResult.INSTANCE;
                String message;
                if (Intrinsics.areEqual(resource, EMPTY_RESULT)) {
                    host.hideLoading();
                    message = host.getString(R.string.no_data);
                    ToastUtils.showToast(host, message, 0, 6);
                } else if (Intrinsics.areEqual(resource, NETWORK_ERROR_RESULT)) {
                    host.hideLoading();
                    message = host.getString(R.string.no_network_connection);
                    ToastUtils.showToast(host, message, 0, 6);
                } else if (resource instanceof ErrorResult) {
                    View submitView = BasePaymentActivity.getSubmitButton(host);
                    if (submitView != null) {
                        submitView.setEnabled(true);
                    }
                    host.hideLoading();
                    BasePaymentActivity basePaymentActivity = host;
                    ErrorResult error = (ErrorResult) resource;
                    BasePaymentActivity.logPaymentErrorToTelegram$default(basePaymentActivity, "transactionVM.transResult.observe", error, null, null, 12, null);
                    // The code AmountTransactionIsInvalid leads to the confirm dialog instead of
                    // an error report; any other code goes to onPaymentError with the message.
                    if (Intrinsics.areEqual(error.code, "AmountTransactionIsInvalid")) {
                        host.showConfirmDialog();
                    } else {
                        host.onPaymentError(new Throwable(error.message));
                    }
                } else if (resource instanceof SuccessResult) {
                    // The success state is passed to checkNetwork inside a CallbackLambda of kind
                    // 9, and the submit button is re-enabled right after that call returns.
                    BasePaymentActivity.checkNetwork(host, new CallbackLambda(9, host, resource));
                    View submitView = BasePaymentActivity.getSubmitButton(host);
                    if (submitView != null) {
                        submitView.setEnabled(true);
                    }
                }
                break;
            }
            default: {
                PaymentState resource = state;
                // Kind 8 and any other kind send the state straight to handlePaymentState after a
                // null check.
                Intrinsics.checkNotNullParameter(resource, "it");
                BasePaymentActivity.handlePaymentState(host, resource);
                break;
            }
        }
    }
}
