/*
 * One Function1 whose behaviour is chosen by kind, with the meaning of payload, target and context
 * depending on that kind. Kind 2 hands an element to an undelivered-element handler and reports
 * any exception it throws to a coroutine context. Kinds 3 and 4 take a Boolean and pass it to
 * handleResult: kind 3 on true checks a Shopee Pay transaction, and kind 4 on false builds a
 * ShopeePayRequest and launches its loader in the view model's scope. Kind 5 takes a clicked
 * payment method item and then returns that method as the activity result, shows a warning toast,
 * or opens one of two dialogs.
 */
package app.callbacks;

import android.content.Intent;

import app.attrs.ToastUtils;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import app.core.ResultUnwrapper;
import app.payment2.RequirePaymentDialog;
import app.payment5.BasePaymentMetaData;
import payment.BasePaymentActivity;
import app.payment5.OpenBriveVelAction;
import app.payment5.PaymentViewModel;
import app.payment5.ServiceTransferOpener;
import app.payment5.ShopeePayLoader;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.UndeliveredElementException;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;
import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.ShopeePayRequest;
import vn.fenmelio.velsaren.view.brivevel.payment.PaymentDueDialog;

public final class PaymentCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction and read by invoke and handleResult to pick a branch.
     */
    public final int kind;
    /**
     * Kind 2: the undelivered handler; kind 3: the transaction code String; kind 4: the
     * PaymentViewModel; kind 5: the List of GroupPaymentMethod.
     */
    public final Object payload;
    /**
     * Kind 2: the element handed to the handler; kind 3: the BasePaymentActivity; kind 4: the pay
     * code String; kind 5: an order type String.
     */
    public final Object target;
    /**
     * Kind 2: the CoroutineContext used for reporting; kind 3: a Long transaction id, possibly
     * null; kind 4: the BasePaymentActivity; kind 5: the MethodPaymentAvailableActivity.
     */
    public final Object context;
    /** Set once a ReturnUrlWebViewClient of this callback has reported the return URL. */
    public final Object invoked = new kotlin.jvm.internal.Ref.BooleanRef();

    /**
     * Kind 3 goes to case 3, and every other kind falls into default, which invoke reaches only
     * for kind 4.
     */
    public final void handleResult(boolean state) {
        switch (kind) {
            case 3:
                if (state) {
                    String code = ((String) payload);
                    boolean isValid;
                    // A null or empty code makes isValid true, so nothing is checked.
                    if (code == null || code.length() == 0) {
                        isValid = true;
                    }
                    else {
                        isValid = false;
                    }
                    if (!isValid) {
                        final BasePaymentActivity activity = (BasePaymentActivity) target;
                        PaymentMethod paymentMethod = activity.getPaymentMethod();
                        // A null payment method gives a null parent code, which never equals
                        // "Shoppe", so the check is skipped.
                        if (Objects.equals(paymentMethod == null ? null : paymentMethod.getParentCode(), "Shoppe")) {
                            PaymentViewModel viewModel = activity.getViewModel();
                            Long transactionId = (Long) context;
                            // A null transaction id is sent as 0.
                            viewModel.checkShopeePayTransaction(transactionId != null ? transactionId.longValue() : 0L, code);
                        }
                    }
                }
                return;
            default:
                // This branch acts only on false.
                if (!state) {
                    PaymentViewModel viewModel = (PaymentViewModel) payload;
                    String orderCode = viewModel.selectedCode;
                    String payCode = (String) target;
                    BasePaymentActivity activity = (BasePaymentActivity) context;
                    Long amount = (long) activity.getAmount();
                    BasePaymentMetaData metaData = activity.getTransactionState();
                    PreTransInfoResponse preTransInfo;
                    String objectSourceType;
                    // The source type is null when there is no transaction state or no
                    // prepareTransInfo.
                    if (metaData != null && (preTransInfo = metaData.prepareTransInfo) != null) {
                        objectSourceType = preTransInfo.getObjectSourceType();
                    } else {
                        objectSourceType = null;
                    }
                    BasePaymentMetaData metaData1 = activity.getTransactionState();
                    // The transaction state is read again here, and the source id is null when
                    // that state is null.
                    Integer sourceId = metaData1 != null ? metaData1.objectSourceId : null;
                    ShopeePayRequest request = new ShopeePayRequest(orderCode, payCode, amount, objectSourceType, sourceId);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    ShopeePayLoader loader = new ShopeePayLoader(viewModel, request);
                    // The lambda ignores its first argument and passes the second as the
                    // Continuation to loader.load.
                    ToastUtils.launch(scope, viewModel.coroutineContext, (s, c) -> loader.load((Continuation) c), 2);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 2:
                {
                    Function1 onUndelivered = (Function1) payload;
                    CoroutineContext executionContext = ((CoroutineContext) context);
                    // A null is passed as the earlier exception, so a non-null result means the
                    // handler itself threw.
                    UndeliveredElementException e = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, target, null);
                    if (e != null) {
                        ResultUnwrapper.reportUndelivered(executionContext, e);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                // The state must be a non-null Boolean, or the cast or the unboxing throws.
                handleResult(((Boolean) state));
                return Unit.INSTANCE;
            case 4:
                handleResult(((Boolean) state));
                return Unit.INSTANCE;
            case 5:
                ItemViewInfoPaymentMethod item = ((ItemViewInfoPaymentMethod) state);
                // The item's group index selects the group and its item index selects the method;
                // an index out of range throws.
                PaymentMethod btn = ((GroupPaymentMethod) ((List) payload).get(item.getGroupIndex()))
                        .getPaymentMethods().get(item.getItemIndex());
                boolean hasDept;
                // hasDept is true only when the method has debt to pay and its code is "Transfer".
                if (!btn.hasDeptToPay() || !Objects.equals(btn.getCode(), "Transfer")) {
                    hasDept = false;
                }
                else {
                    hasDept = true;
                }
                if (!hasDept) {
                    // A disabled method only shows a warning and leaves the activity open.
                    if (btn.isDisable()) {
                        MethodPaymentAvailableActivity activity = ((MethodPaymentAvailableActivity) context);
                        ToastUtils.showToast(activity, activity.getString(R.string.title_warning_payme_payment), 0, false, 6);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("method", btn);
                        MethodPaymentAvailableActivity activity = ((MethodPaymentAvailableActivity) context);
                        // The chosen method goes back under the "method" extra with result code
                        // -1, which is RESULT_OK, and the activity closes.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                } else {
                    // Instant orders get a PaymentDueDialog whose confirm action opens BriveVel
                    // with this method; any other order type gets a RequirePaymentDialog that
                    // opens the service transfer.
                    if (Objects.equals(((String) target), "MKOrderCallInstant")) {
                        final MethodPaymentAvailableActivity ac = ((MethodPaymentAvailableActivity) context);
                        PaymentDueDialog dialogNotice = PaymentDueDialog.Companion.newInstance();
                        dialogNotice.setOnConfirm(new OpenBriveVelAction(ac, btn));
                        dialogNotice.show(ac.getSupportFragmentManager(), null);
                    } else {
                        final MethodPaymentAvailableActivity activity = ((MethodPaymentAvailableActivity) context);
                        RequirePaymentDialog payDialog = new RequirePaymentDialog();
                        payDialog.setListener(new ServiceTransferOpener(activity));
                        payDialog.show(activity.getSupportFragmentManager(), null);
                    }
                }
                return Unit.INSTANCE;
        }
        // Kinds 0, 1 and 6 up are library copies, moved to PaymentCallbackLibraryCopy; nothing makes them.
        return Unit.INSTANCE;
    }

    /**
     * The arguments map in order to payload, target and context, and the arity of 1 matches
     * Function1.
     */
    public PaymentCallback(Object option2, Object option1, Object options, int kind) {
        super(1);
        this.kind = kind;
        payload = option2;
        target = option1;
        context = options;
    }
}
