/*
 * Handles the result of the MoMo order request and turns it into either a transaction submission
 * or an error report on BasePaymentActivity. Empty and network-error results are ignored. An
 * ErrorResult re-enables submit, informs the user and reports the failure. A SuccessResult maps
 * the response status to Completed or Rejected and submits a MomoResult built from view-model
 * state that earlier steps filled in: momoInfo, selectedCode and momoToken.
 */
package app.payment5;

import android.view.View;

import app.attrs.ToastUtils;
import app.core.EncodingUtils;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;

import app.ui.dialog.ErrorInfoDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.payment.model.MomoInfo;
import vn.fenmelio.velsaren.payment.model.MomoResult;
import vn.fenmelio.velsaren.payment.model.MomoTokenResponse;
import vn.fenmelio.velsaren.payment.model.PaymentResponse;

public final class MomoOrderResultObserver extends Lambda implements Function1 {
    public final BasePaymentActivity fragment;
    public final PaymentViewModel viewModel;

    public MomoOrderResultObserver(BasePaymentActivity fragment, PaymentViewModel viewModel) {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        PaymentState result = (PaymentState) p0;
        // EmptyResult and NetworkErrorResult go straight to the return of Unit with no UI change,
        // so the loading indicator and the submit button keep their current state.
        if (!Intrinsics.areEqual(result, EmptyResult.INSTANCE) && !Intrinsics.areEqual(result, NetworkErrorResult.INSTANCE)) {
            BasePaymentActivity fragment = this.fragment;
            if (result instanceof ErrorResult) {
                View submit = BasePaymentActivity.getSubmitButton(fragment);
                if (submit != null) {
                    submit.setEnabled(true);
                }
                // With a network connection the transaction-failed dialog appears; without one,
                // only the no-connection toast is shown, but the error is still logged and
                // reported below.
                if (ToastUtils.isNetworkAvailable(fragment)) {
                    fragment.showTransactionFailedDialog();
                } else {
                    ToastUtils.showToast(fragment, fragment.getString(R.string.no_network_connection), 0, 6);
                }
                ErrorResult error = (ErrorResult) result;
                Throwable exception = new Throwable(error.message);
                BasePaymentActivity.logPaymentErrorToTelegram(this.fragment, "transactionVM.momoOrderResult.observe", error, null, null, 12, null);
                // Loading is hidden before onPaymentError runs, so any UI that the error handler
                // shows is not covered by the loading indicator.
                fragment.hideLoading();
                fragment.onPaymentError(exception);
            } else if (result instanceof SuccessResult) {
                SuccessResult successResult = (SuccessResult) result;
                // Status 0 gives Completed. Any other value, for example 7, gives Rejected and
                // also shows an error dialog carrying the response message, but the transaction is
                // still submitted below with that state.
                String paymentState = ((PaymentResponse) successResult.data).getStatus() == 0 ? "Completed" : "Rejected";
                if (((PaymentResponse) successResult.data).getStatus() != 0) {
                    NetException e = new NetException("", ((PaymentResponse) successResult.data).getMessage(), null);
                    ErrorInfoDialog errorInfoDialogCreateForError = ErrorInfoDialog.Factory.createForError(ErrorInfoDialog.style, e, false, 2, null);
                    errorInfoDialogCreateForError.show(fragment.getSupportFragmentManager(), null);
                }
                PaymentViewModel vm = this.viewModel;
                MomoInfo momoInfo = vm.momoInfo;
                // merchantId is passed through EncodingUtils.base64Decode and read as UTF-8.
                // selectedCode is the transaction code stored by the transaction-code observer and
                // fills both order-id slots of MomoResult. phone is null when no momoToken is
                // held.
                String merchantId = new String(EncodingUtils.base64Decode(momoInfo != null ? momoInfo.getMerchantId() : null), Charsets.UTF_8);
                String orderId = vm.selectedCode;

                PaymentResponse responseData = (PaymentResponse) successResult.data;
                String transId = responseData.getTransId();
                MomoTokenResponse momoToken = vm.momoToken;
                String phone = momoToken != null ? momoToken.getPhone() : null;
                MomoResult momoState = new MomoResult(merchantId, orderId, true, orderId, transId, phone, null);
                vm.submitTransaction(BasePaymentActivity.buildRequestFor(fragment,
                        paymentState,
                        responseData.getMessage(),
                        momoState
                ));
            }
        }
        return Unit.INSTANCE;
    }
}
