/*
 * A Function0 task with two unrelated jobs chosen by kind, taking five untyped constructor slots
 * whose types depend on kind. Kind 0 applies a fetched page of conversations to
 * ConversationListFragment and its views. Any other kind checks a payment request's method code,
 * the production setting and the amount limits in that order. It reports the first failure through
 * GenericResultCallback(8, this) as (null, code, message). If every check passes, it sends a
 * GetPaymentMethod GraphQL mutation whose result goes to PaymentResultHandler. invoke always runs
 * execute.
 */
package chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PaymentResultHandler;
import app.clipboard.PaymeController;
import app.common.MultiTypeHolder;
import app.payment5.GenericResultCallback;
import app.payment.model.PaymentRequest;
import upload.PaymeConfig;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.GraphQlRequest;
import settings.AppSettings;

import vn.fenmelio.velsaren.ai.R;

public final class PaymentMethodTask extends Lambda implements Function0 {
    /**
     * Slot 1: the RecyclerView for kind 0, otherwise the MultiTypeHolder.
     */
    public final Object merchantFragmentRef2;
    /**
     * Slot 2: the empty-state LinearLayout for kind 0, otherwise the FragmentManager.
     */
    public final Object viewClickListener;
    /**
     * Slot 3: the conversation List for kind 0, otherwise the PaymentRequest.
     */
    public final Object context;
    /**
     * Slot 4: the ConversationListFragment for kind 0, otherwise the payment method code string.
     */
    public final Object callback;
    /**
     * Slot 5: the ProgressBar for kind 0. Other kinds do not read it in execute.
     */
    public final Object dialogConfig;
    public final int kind;
    /** Kind 1's MultiTypeHolder and error callback, under the names GenericResultCallback reads. */
    public final Object host;
    public final Object onError;

    public final void execute() {
        int i = this.kind;
        Object obj = this.callback;
        Object obj5 = this.dialogConfig;
        Object obj2 = this.context;
        Object obj4 = this.viewClickListener;
        Object obj3 = this.merchantFragmentRef2;
        switch (i) {
            case 0: {
                RecyclerView recyclerView = (RecyclerView) obj3;
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) obj4;
                linearLayout.setVisibility(View.GONE);
                List conversations = (List) obj2;
                // A page shorter than 15, the size the scroll listener requests, sets
                // isRefreshing, which stops further paging. For example, 9 results set it and 15
                // do not.
                if (conversations.size() < 15) {
                    ConversationListFragment fragment = (ConversationListFragment) obj;
                    fragment.isRefreshing = true;
                }
                if (!conversations.isEmpty()) {
                    ConversationListFragment fragment = (ConversationListFragment) obj;
                    // Merged only while the fragment is attached. The progress bar is hidden in
                    // every case.
                    if (fragment.getActivity() != null) {
                        ConversationListFragment.mergeConversations(fragment, conversations);
                        RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                ProgressBar progressBar = (ProgressBar) obj5;
                progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                MultiTypeHolder this_createPaymentMethodsList = (MultiTypeHolder) obj3;
                androidx.fragment.app.FragmentManager fragmentActivity = (androidx.fragment.app.FragmentManager) obj4;
                PaymentRequest paymentData = (PaymentRequest) obj2;
                String paymentMethod = (String) obj;
                // Reports -6 for an unsupported code, 0 for a code other than PAYME outside
                // production, and -3 for an amount out of range.
                GenericResultCallback callback2 = new GenericResultCallback(8, this);
                this_createPaymentMethodsList.getClass();
                // Groups thousands with the default locale's separator. For example, 10000 becomes
                // 10,000 in an English locale.
                Format formatter = new DecimalFormat("#,###");
                // Only these five codes pass. Any other code, null included, reports -6 and stops.
                if (!Intrinsics.areEqual(paymentMethod, "PAYME") && !Intrinsics.areEqual(paymentMethod, "ATM") && !Intrinsics.areEqual(paymentMethod, "MANUAL_BANK") && !Intrinsics.areEqual(paymentMethod, "VIET_QR") && !Intrinsics.areEqual(paymentMethod, "CREDIT")) {
                    Integer errSt = -6;
                    Context context = PaymeController.context;
                    if (context != null) {
                        String string = context.getString(R.string.method_not_supported);
                        callback2.invoke(null, errSt, string);
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it never runs. This path is taken when
                        // PaymeController.context is unset.
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    return;
                } else if (!Intrinsics.areEqual(paymentMethod, "PAYME") && !AppSettings.paymentConfig.isProduction) {
                    Integer errSt2 = 0;
                    Context context2 = PaymeController.context;
                    if (context2 != null) {
                        String string2 = context2.getString(R.string.function_can_only_manipulate_production);
                        callback2.invoke(null, errSt2, string2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    return;
                } else if (paymentData.amount < AppSettings.paymentConfig.amountLimits.min) {
                    Integer errSt3 = -3;
                    StringBuilder sb = new StringBuilder();
                    Context context3 = PaymeController.context;
                    if (context3 != null) {
                        sb.append(context3.getString(R.string.min_transaction_amount)).append(' ').append(formatter.format(Integer.valueOf(AppSettings.paymentConfig.amountLimits.min))).append(" VND");
                        String message = sb.toString();
                        callback2.invoke(null, errSt3, message);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else if (paymentData.amount > AppSettings.paymentConfig.amountLimits.max) {
                    Integer errSt4 = -3;
                    StringBuilder sb2 = new StringBuilder();
                    Context context4 = PaymeController.context;
                    if (context4 != null) {
                        sb2.append(context4.getString(R.string.maximum_transaction_amount)).append(' ').append(formatter.format(Integer.valueOf(AppSettings.paymentConfig.amountLimits.max))).append(" VND");
                        String message = sb2.toString();
                        callback2.invoke(null, errSt4, message);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    // Built before the request and handed to it with callback2. The last argument,
                    // 2, selects PaymentResultHandler's mode.
                    PaymentResultHandler resultCallback = new PaymentResultHandler(this_createPaymentMethodsList, paymentMethod, callback2, fragmentActivity, paymentData, 2);
                    Intrinsics.checkNotNullParameter(paymentMethod, "payCode");
                    Map graphqlQuery = new LinkedHashMap();
                    Map variables = new LinkedHashMap();
                    Map extraData = new LinkedHashMap();
                    Map getPaymentMethodInput = new LinkedHashMap();
                    getPaymentMethodInput.put("serviceType", "OPEN_EWALLET_PAYMENT");
                    Long storeId = paymentData.storeId;
                    // storeId goes into extraData only when set. Otherwise an empty extraData map
                    // is still sent.
                    if (storeId != null) {
                        extraData.put("storeId", storeId);
                    }
                    getPaymentMethodInput.put("extraData", extraData);
                    getPaymentMethodInput.put("payCode", paymentMethod);
                    variables.put("getPaymentMethodInput", getPaymentMethodInput);
                    // The mutation asks for the method list, including linked, wallet and
                    // credit-balance data, fees, labels and a succeeded flag.
                    String paymentQuery = "mutation GetPaymentMethodMutation($getPaymentMethodInput: PaymentMethodInput) {\n  Utility {\n    GetPaymentMethod(input: $getPaymentMethodInput) {\n      message\n      methods {\n        data {\n          ... on LinkedMethodInfo {\n            linkedId\n            swiftCode\n            issuer\n          }\n          ... on WalletMethodInfo {\n            accountId\n          }\n          ... on CreditBalanceInfo {\n            supplierLinkedId\n          }\n        }\n        fee\n        label\n        methodId\n        minFee\n        feeDescription\n        title\n        type\n      }\n      succeeded\n    }\n  }\n}";
                    graphqlQuery.put("query", paymentQuery);
                    graphqlQuery.put("variables", variables);
                    Context context5 = PaymeController.context;
                    if (context5 != null) {
                        String deviceToken = PaymeConfig.deviceToken;
                        String deviceAuthToken = AppSettings.account.accessToken;
                        // A null access token throws here, before any request is made.
                        Intrinsics.checkNotNull(deviceAuthToken);
                        boolean useProduction = PaymeConfig.useProduction;
                        // The request gets the device token, the access token, the query and the
                        // production flag, with resultCallback and callback2 as its two callbacks.
                        new GraphQlRequest(context5, deviceToken, deviceAuthToken, graphqlQuery, useProduction).execute(resultCallback, callback2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public PaymentMethodTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(0);
        this.kind = i;
        this.merchantFragmentRef2 = obj;
        this.viewClickListener = obj2;
        this.context = obj3;
        this.callback = obj4;
        this.dialogConfig = obj5;
        // host and onError alias slots 1 and 5 under the names GenericResultCallback reads.
        this.host = obj;
        this.onError = obj5;
    }
}
