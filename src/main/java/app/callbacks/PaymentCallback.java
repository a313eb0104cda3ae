package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.attrs.CommonUtils;
import app.chat.action.ChatActionController;
import app.clipboard.ModalBottomSheet;
import app.clipboard.PaymeController;
import app.clipboard.PaymeLauncher;
import app.context.ExecutionContext;
import app.core.ResultUnwrapper;
import app.core.UndeliveredElementHelper;
import app.payment.PaymentDetail;
import app.payment.TransactionRecord;
import app.payment2.RequirePaymentDialog;
import app.payment5.BasePaymentActivity;
import app.payment5.BasePaymentMetaData;
import app.payment5.OpenBriveVelAction;
import app.payment5.PaymentViewModel;
import app.payment5.ServiceTransferOpener;
import app.payment5.ShopeePayLoader;
import app.util.collections.CollectionUtils2;
import camera.tasks.ActionRunnable;
import com.bumptech.glide.ScopeUtils;
import com.google.android.material.datepicker.EventPosting;
import events.FeeEvent;
import flows.PaymentFlow;
import functions.Action;
import functions.Callback;
import functions.ErrorCallback;
import lambdas.LambdaBase;
import payment2.LoadingDialogFragment;
import results.Done;
import settings.AppSettings;
import upload.ReturnUrlWebViewClient;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.UndeliveredElementException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;
import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.ShopeePayRequest;
import vn.fenmelio.velsaren.view.brivevel.payment.PaymentDueDialog;

/**
 * One callback whose kind selects the behavior. The meaning and cast type of payload, target and
 * context depend on kind.
 */
public final class PaymentCallback extends LambdaBase implements Callback {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object context;
    /** Set once a ReturnUrlWebViewClient of this callback has reported the return URL. */
    public final Object invoked = new kotlin.jvm.internal.Ref.BooleanRef();

    public final void handleResponse(JSONObject jsonObject) {
        try {
            switch (kind) {
                case 6:
                    {
                        DialogFragment loadingDialog = (LoadingDialogFragment) payload;
                        loadingDialog.dismiss();
                        // A missing object makes the chained calls throw NullPointerException,
                        // which is rethrown unchanged below.
                        JSONObject detect = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment")
                                .optJSONObject("Detect");
                        String action = detect.optString("action");
                        detect.optString("message");
                        String note = detect.optString("note");
                        int amount = detect.optInt("amount");
                        String orderId = detect.optString("orderId");
                        long storeId = detect.optLong("storeId");
                        String userName = detect.optString("userName");
                        boolean succeeded = detect.optBoolean("succeeded");
                        String type = detect.optString("type");
                        if (!succeeded) {
                            loadingDialog.dismiss();
                            new ModalBottomSheet().show((FragmentManager) target, "ModalBottomSheet");
                        } else {
                            // optLong returns 0 for an absent storeId, so 0 is treated as no
                            // store.
                            Long storeIdOrNull = storeId == 0 ? null : Long.valueOf(storeId);
                            String accountId = AppSettings.session.accountId;
                            // optString yields the text "null" for a JSON null, so that text is
                            // mapped back to null.
                            String userNameOrNull = Objects.equals(userName, "null") ? null : userName;
                            PaymentDetail detail = new PaymentDetail(action, amount, note, orderId, storeIdOrNull, type,
                                    accountId, userNameOrNull);
                            new PaymeLauncher();
                            FragmentManager fragmentManager = (FragmentManager) target;
                            String payCode = (String) context;
                            PaymentFlow flow = new PaymentFlow(27);
                            // The flag is set before the flow starts.
                            AppSettings.state.paymentStarted = true;
                            Callback onSuccess = PaymeController.onSuccess;
                            ErrorCallback onError = PaymeController.onError;
                            flow.start(fragmentManager, detail, true, payCode, onSuccess, onError);
                        }
                        return;
                    }
                case 7:
                    {
                        // A missing object throws NullPointerException, which is rethrown
                        // unchanged below.
                        JSONObject auth = jsonObject.optJSONObject("CreditCardLink").optJSONObject("AuthCreditCard");
                        boolean succeeded = auth.optBoolean("succeeded");
                        String html = auth.optString("html");
                        String message = auth.optString("message");
                        String referenceId = auth.optString("referenceId");
                        boolean isAuth = auth.optBoolean("isAuth");
                        if (succeeded) {
                            if (isAuth) {
                                // The no-argument Handler uses the calling thread's Looper, so
                                // this must run on a Looper thread. The runnable fires 7 seconds
                                // later with the reference id.
                                new Handler().postDelayed(new ActionRunnable(this, referenceId, 29), 7000L);
                                Context webContext = (Context) context;
                                WebView view = new WebView(webContext);
                                WebSettings settings = view.getSettings();
                                settings.setJavaScriptEnabled(true);
                                // The returned form is submitted as soon as the page loads.
                                String page = "<html><body onload=\"document.forms[0].submit();\">" + html + "</html>,";
                                // The content is loaded from a string, not a URL. The base URL
                                // only gives the page an origin.
                                view.loadDataWithBaseURL("x-data://base", page, "text/html", "UTF-8", null);
                                WebSettings settings1 = view.getSettings();
                                settings1.setDomStorageEnabled(true);
                                view.setWebViewClient(new ReturnUrlWebViewClient(this, referenceId));
                            } else {
                                ((Callback) target).invoke(null);
                            }
                        } else {
                            // On failure the server message is posted on the default EventBus.
                            EventPosting.post(4, message, EventBus.getDefault());
                        }
                        return;
                    }
                default:
                    {
                        // Unlike the other kinds, get* throws JSONException on missing fields, and
                        // it is rethrown unchanged.
                        JSONObject feeResponse = jsonObject.getJSONObject("Utility").getJSONObject("GetFee");
                        boolean succeeded = feeResponse.getBoolean("succeeded");
                        String message = feeResponse.getString("message");
                        if (succeeded) {
                            int fee = feeResponse.getJSONObject("fee").getInt("fee");
                            String state = feeResponse.optString("state");
                            String message1 = feeResponse.optString("message");
                            // Requires a sticky FeeEvent posted earlier. Without one,
                            // getStickyEvent returns null and this throws.
                            int previousAmount = EventBus.getDefault().getStickyEvent(FeeEvent.class).amount;
                            // For WALLET payments the total is the fee itself. Otherwise the
                            // previous sticky amount is carried over.
                            int total = Objects.equals(((TransactionRecord) payload).paymentType, "WALLET") ? fee : previousAmount;
                            EventBus bus = EventBus.getDefault();
                            // Replaces the sticky event, so later reads see the new fee and total.
                            bus.postSticky(new FeeEvent(state, fee, total, message1));
                            ((Action) target).invoke();
                        } else {
                            ((ErrorCallback) context).onError(feeResponse, -6, message);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public final void handleResult(boolean state) {
        switch (kind) {
            case 3:
                if (state) {
                    String code = ((String) payload);
                    boolean isValid;
                    // isValid is true only for a null or empty code, so only a non-empty code goes
                    // on to the check.
                    if (code == null || code.length() == 0) {
                        isValid = true;
                    }
                    else {
                        isValid = false;
                    }
                    if (!isValid) {
                        final BasePaymentActivity activity = (BasePaymentActivity) target;
                        PaymentMethod paymentMethod = activity.getSelectedPaymentMethod();
                        // Only a method whose parent code is exactly "Shoppe" triggers the check.
                        if (Objects.equals(paymentMethod == null ? null : paymentMethod.getParentCode(), "Shoppe")) {
                            PaymentViewModel viewModel = BasePaymentActivity.peekViewModel(activity);
                            Long transactionId = (Long) context;
                            // A null transaction id is sent as 0.
                            viewModel.checkShopeePayTransaction(transactionId != null ? transactionId.longValue() : 0L, code);
                        }
                    }
                }
                return;
            default:
                // Kind 4 acts only on false. Here payload is the view model, target the pay code
                // and context the activity.
                if (!state) {
                    PaymentViewModel viewModel = (PaymentViewModel) payload;
                    String orderCode = viewModel.orderCode;
                    String payCode = (String) target;
                    BasePaymentActivity activity = (BasePaymentActivity) context;
                    Long amount = (long) activity.getAmount();
                    BasePaymentMetaData metaData = BasePaymentActivity.peekPaymentInfo(activity);
                    PreTransInfoResponse preTransInfo;
                    String objectSourceType;
                    // objectSourceType stays null when there is no metadata or no pre-transaction
                    // info.
                    if (metaData != null && (preTransInfo = metaData.preTransInfo) != null) {
                        objectSourceType = preTransInfo.getObjectSourceType();
                    } else {
                        objectSourceType = null;
                    }
                    BasePaymentMetaData metaData1 = BasePaymentActivity.peekPaymentInfo(activity);
                    Integer sourceId = metaData1 != null ? metaData1.sourceId : null;
                    ShopeePayRequest request = new ShopeePayRequest(orderCode, payCode, amount, objectSourceType, sourceId);
                    CoroutineScope scope = ScopeUtils.scopeOf(viewModel);
                    ShopeePayLoader loader = new ShopeePayLoader(viewModel, request, null);
                    // Runs on the view model's scope with its dispatcher.
                    CommonUtils.launch(scope, viewModel.dispatcher, loader, 2);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                {
                    BackStackEntry entry = (BackStackEntry) state;
                    BackStackEntry result = null;
                    Destination destination = entry.destination;
                    if (!(destination instanceof Destination)) {
                        destination = null;
                    }
                    if (destination != null) {
                        DestinationNavigator navigator = (DestinationNavigator) payload;
                        Bundle arguments = entry.getArguments();
                        NavigationOptions options = (NavigationOptions) target;
                        EventPosting.accept(context);
                        Destination navigated = navigator.navigate(destination, arguments, options);
                        // A null result from navigate leaves the result null.
                        if (navigated != null) {
                            // If navigation lands on the same destination, the existing entry is
                            // reused. Otherwise a new entry is made with merged arguments.
                            result = Objects.equals(navigated, destination)
                                    ? entry
                                    : navigator.getState().createBackStackEntry(navigated, navigated.mergeArguments(entry.getArguments()));
                        }
                    }
                    return result;
                }
            case 1:
                if ((LifecycleOwner) state != null) {
                    ChatActionController controller = ((ChatActionController) payload);
                    Set activeTags = controller.getActiveTags();
                    Fragment fragment = ((Fragment) target);
                    // Skips fragments whose tag is already active, so an observer is not added
                    // twice.
                    if (!CollectionUtils2.contains(activeTags, fragment.getTag())) {
                        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                        // Adds the observer only in CREATED, STARTED or RESUMED.
                        if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                            lifecycle.addObserver((LifecycleObserver) controller.observerFactory.invoke(((BackStackEntry) context)));
                        }
                    }
                }
                return Done.INSTANCE;
            case 2:
                {
                    Callback onUndelivered = (Callback) payload;
                    ExecutionContext executionContext = ((ExecutionContext) context);
                    UndeliveredElementException e = UndeliveredElementHelper.callUndelivered(onUndelivered, target, null);
                    // The callback's own failure is reported to the execution context instead of
                    // being thrown.
                    if (e != null) {
                        ResultUnwrapper.reportUndelivered(executionContext, e);
                    }
                    return Done.INSTANCE;
                }
            case 3:
                handleResult(((Boolean) state));
                return Done.INSTANCE;
            case 4:
                handleResult(((Boolean) state));
                return Done.INSTANCE;
            case 5:
                ItemViewInfoPaymentMethod item = ((ItemViewInfoPaymentMethod) state);
                // The item's group and item indexes select the method from the list of groups in
                // payload.
                PaymentMethod btn = (PaymentMethod) ((GroupPaymentMethod) ((List) payload).get(item.getGroupIndex()))
                        .getPaymentMethods().get(item.getItemIndex());
                boolean hasDept;
                // True only when the method has debt to pay and its code is "Transfer".
                if (!btn.hasDeptToPay() || !Objects.equals(btn.getCode(), "Transfer")) {
                    hasDept = false;
                }
                else {
                    hasDept = true;
                }
                if (!hasDept) {
                    if (btn.isDisable()) {
                        MethodPaymentAvailableActivity activity = ((MethodPaymentAvailableActivity) context);
                        // A disabled method only shows a warning, and the activity stays open.
                        CommonUtils.showToast(activity, activity.getString(R.string.title_warning_payme_payment), 0, false, 6);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("method", btn);
                        MethodPaymentAvailableActivity activity = ((MethodPaymentAvailableActivity) context);
                        // -1 is Activity.RESULT_OK. The chosen method is returned under the
                        // "method" extra.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                } else {
                    // Instant-call orders get a payment-due dialog. Other orders get the
                    // require-payment dialog.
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
                return Done.INSTANCE;
            case 6:
                handleResponse(((JSONObject) state));
                return Done.INSTANCE;
            case 7:
                handleResponse(((JSONObject) state));
                return Done.INSTANCE;
            default:
                handleResponse(((JSONObject) state));
                return Done.INSTANCE;
        }
    }

    /**
     * The arguments are stored in payload, target and context in that order.
     */
    public PaymentCallback(Object option2, Object option1, Object options, int kind) {
        super(1);
        this.kind = kind;
        payload = option2;
        target = option1;
        context = options;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
