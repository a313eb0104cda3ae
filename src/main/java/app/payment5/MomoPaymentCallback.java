/*
 * Routes payment view-model results and wallet callbacks to BasePaymentActivity, picking the
 * behavior for each instance by $r8$classId. invoke(Object) is the single entry point: ids 0–2
 * forward a PaymentState to invoke(PaymentState), ids 4 and 7 are handled inline, and every other
 * id passes a Boolean to onResult. Instances share state only through PaymentViewModel fields such
 * as momoInfo, selectedCode, momoToken, paymeInfo and paymentResult. Later steps therefore rely on
 * earlier observers: id 1 stores selectedCode and id 0 stores momoInfo, and the MoMo app launch
 * reads both. Each path ends in submitTransaction, startPayment or continuePayment,
 * onPaymentError, or just a toast.
 */
package app.payment5;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.attrs.ToastUtils;
import app.core.EncodingUtils;
import app.core.StringCaseUtils;
import app.resolver.AttrTypeResolver;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;

import com.android.volley.toolbox.e_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.MomoInfo;
import vn.fenmelio.velsaren.payment.model.MomoPaymentData;
import vn.fenmelio.velsaren.payment.model.MomoTokenResponse;
import vn.fenmelio.velsaren.payment.model.PaymeInfo;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.ShoppeTransactionItem;
import vn.fenmelio.velsaren.payment.model.TransactionCodeResponse;
import kotlin.text.StringsKt;

public final class MomoPaymentCallback extends Lambda implements Function1 {
    /**
     * Selects the behavior of invoke(Object). Ids 0, 1 and 2 expect a PaymentState, 4 a Pair whose
     * first value is a Boolean, 7 a JSONObject, and 3, 5, 6 or any other value a Boolean. An
     * argument of the wrong type fails with ClassCastException.
     */
    public final int $r8$classId;
    public final PaymentViewModel viewModel;
    public final BasePaymentActivity activity;

    public MomoPaymentCallback(BasePaymentActivity activity, PaymentViewModel viewModel, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Sets the same three fields as the other constructor, with the first two parameters in
     * swapped order; both produce an identical instance.
     */
    public MomoPaymentCallback(PaymentViewModel viewModel, BasePaymentActivity activity, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * Handles a yes/no outcome according to $r8$classId. Id 3 and the default branch act only when
     * success is false; ids 5 and 6 act only when it is true.
     */
    public final void onResult(boolean success) {
        String callerName = "";
        Integer objectSourceId = null;
        switch (this.$r8$classId) {
            case 3:
                if (!success) {
                    PaymeInfo paymeInfo = viewModel.paymeInfo;
                    // paymeInfo must already be loaded, because checkNotNull throws
                    // NullPointerException otherwise; the Payme info therefore has to be fetched
                    // before this callback fires.
                    Intrinsics.checkNotNull(paymeInfo);
                    BasePaymentActivity.startPaymePayment(activity, paymeInfo.getStoreId());
                }
                return;
            case 5:
                if (success) {
                    View submitButton = BasePaymentActivity.getSubmitButton(activity);
                    if (submitButton != null) {
                        submitButton.setEnabled(true);
                    }
                    PaymentContext paymentContext = BasePaymentActivity.getPaymentContext(activity);
                    BasePaymentActivity.setObjectSourceId(activity,
                            paymentContext != null ? paymentContext.objectSourceId : objectSourceId);
                    String callingName = BasePaymentActivity.getCallingActivityName(activity, activity);
                    if (callingName != null) {
                        callerName = callingName;
                    }
                    // A null or blank caller name ends the branch without starting anything; the
                    // submit button has already been re-enabled above.
                    if (!StringsKt.isBlank(callerName)) {
                        // Only the sampling activity restarts the chosen method through
                        // startPayment, and viewModel.paymentMethod must be non-null in that case.
                        // Every other caller resumes through continuePayment.
                        if (Intrinsics.areEqual(callerName,
                                "vn.fenmelio.velsaren.view.getsample.TakingSamplePaymentProcessActivity")) {
                            PaymentMethod method = viewModel.paymentMethod;
                            Intrinsics.checkNotNull(method);
                            activity.startPayment(method);
                        } else {
                            BasePaymentActivity.continuePayment(activity);
                        }
                    }
                }
                return;
            case 6:
                if (success) {
                    MomoInfo momoInfo = viewModel.momoInfo;
                    // Every merchant field goes through EncodingUtils.base64Decode and is read as
                    // UTF-8. merchantId and merchantCode come from the same getMerchantId value,
                    // and merchantName and merchantLabel come from the same getMerchantName value.
                    byte[] merchantIdBytes = EncodingUtils.base64Decode(momoInfo != null ? momoInfo.getMerchantId() : null);
                    Charset charset = Charsets.UTF_8;
                    String merchantId = new String(merchantIdBytes, charset);
                    // selectedCode is the transaction code stored by the id 1 observer, and it
                    // serves as the order id here.
                    String orderId = viewModel.selectedCode;
                    Long amount = (long) activity.getPaymentAmount();
                    // Phone and token are both read from momoToken; when it is null, both are
                    // passed to MomoPaymentData as null.
                    MomoTokenResponse phoneToken = viewModel.momoToken;
                    String phone = phoneToken != null ? phoneToken.getPhone() : null;
                    MomoTokenResponse momoToken = viewModel.momoToken;
                    String token = momoToken != null ? momoToken.getToken() : null;
                    MomoInfo nameInfo = viewModel.momoInfo;
                    byte[] merchantNameBytes = EncodingUtils.base64Decode(nameInfo != null ? nameInfo.getMerchantName() : null);
                    String merchantName = new String(merchantNameBytes, charset);
                    MomoInfo codeInfo = viewModel.momoInfo;
                    byte[] merchantCodeBytes = EncodingUtils.base64Decode(codeInfo != null ? codeInfo.getMerchantId() : null);
                    String merchantCode = new String(merchantCodeBytes, charset);
                    MomoInfo labelInfo = viewModel.momoInfo;
                    byte[] merchantLabelBytes = EncodingUtils.base64Decode(labelInfo != null ? labelInfo.getMerchantName() : null);
                    String merchantLabel = new String(merchantLabelBytes, charset);
                    MomoPaymentData data = new MomoPaymentData(merchantId, orderId, amount, phone, token, null, null,
                            merchantName, null, merchantCode, merchantLabel);
                    // This branch only assembles the request data; the request itself is carried
                    // out by MomoPaymentRequestBlock, which ToastUtils.launch starts with the view
                    // model's coroutineContext.
                    CoroutineScope scope = com.bumptech.glide.f_2.e(viewModel);
                    MomoPaymentRequestBlock block = new MomoPaymentRequestBlock(viewModel, data, null);
                    ToastUtils.launch(scope, viewModel.coroutineContext, block, 2);
                }
                return;
            default:
                // Default branch, reached for any id other than 3, 5 and 6, and only when success
                // is false. It builds the parameters for the MoMo app and opens that app. momoInfo
                // and selectedCode must both be set, or checkNotNull throws.
                if (!success) {
                    String baseAmount = String.valueOf(activity.getPaymentAmount());
                    String orderId = viewModel.selectedCode;
                    MomoInfo momoInfo = viewModel.momoInfo;
                    Intrinsics.checkNotNull(momoInfo);
                    PaymentContext paymentContext = BasePaymentActivity.getPaymentContext(activity);
                    PreTransInfoResponse preTransInfo;
                    String objectSourceType;
                    // Both source values fall back to null when the payment context or its
                    // preTransInfo is missing; they still go into the redirect value, where string
                    // concatenation turns null into the text null.
                    if (paymentContext != null && (preTransInfo = paymentContext.preTransInfo) != null) {
                        objectSourceType = preTransInfo.getObjectSourceType();
                    } else {
                        objectSourceType = null;
                    }
                    PaymentContext sourceContext = BasePaymentActivity.getPaymentContext(activity);
                    if (sourceContext != null) {
                        objectSourceId = sourceContext.objectSourceId;
                    }
                    "Momo BaseAmount: ".concat(baseAmount);
                    Charset charset = Charsets.UTF_8;
                    String merchantName = new String(EncodingUtils.base64Decode(momoInfo.getMerchantName()), charset);
                    String merchantCode = new String(EncodingUtils.base64Decode(momoInfo.getMerchantId()), charset);
                    // Configure the MoMo SDK singleton: environment, action and action type
                    e_2 environmentConfig = e_2.d();
                    // Environment code: matches(3,1), or no match at all, gives 0; matches(3,2)
                    // gives 1; matches(3,3) gives 2. The first true test wins, and field b later
                    // picks the package that must be installed.
                    if (AttrTypeResolver.matches(3, 1)) {
                        environmentConfig.b = 0;
                    } else if (AttrTypeResolver.matches(3, 2)) {
                        environmentConfig.b = 1;
                    } else if (AttrTypeResolver.matches(3, 3)) {
                        environmentConfig.b = 2;
                    } else {
                        environmentConfig.b = 0;
                    }
                    e_2 actionConfig = e_2.d();
                    // Action (field c) and action type (field d) are chosen by separate tests, so
                    // the combination is checked again in the validation further down.
                    if (AttrTypeResolver.matches(2, 1)) {
                        actionConfig.c = "com.android.momo.SDK";
                    } else {
                        actionConfig.c = "com.android.momo.PAYMENT";
                    }
                    e_2 actionTypeConfig = e_2.d();
                    if (AttrTypeResolver.matches(1, 1)) {
                        actionTypeConfig.d = "gettoken";
                    } else {
                        actionTypeConfig.d = "link";
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("merchantname", merchantName);
                    params.put("merchantcode", merchantCode);
                    params.put("amount", baseAmount);
                    Intrinsics.checkNotNull(orderId);
                    params.put("orderId", orderId);
                    // The redirect value holds the order id and amount as path segments and the
                    // source id and type as query values. Example: orderId A1, baseAmount "50000"
                    // and no payment context give a value ending in
                    // A1/50000?objectSourceId=null&objectSourceType=null.
                    params.put("redirectUrl",
                            "aih://payment/momo/" + orderId + "/" + baseAmount + "?objectSourceId=" + objectSourceId
                            + "&objectSourceType=" + objectSourceType);
                    e_2 momoLib = e_2.d();
                    JSONObject data = new JSONObject();
                    // Copies each map entry into the JSON object. HashMap iteration order is
                    // unspecified, so the key order in the JSON is too. A JSONException stops the
                    // copy at the failing key and keeps the keys already written.
                    Iterator<String> keys = params.keySet().iterator();
                    try {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = params.get(key);
                            if (key.equals("extraData") && value != null) {
                                String text = value.toString();
                                byte[] bytes = new byte[0];
                                try {
                                    bytes = text.getBytes("UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (Throwable ignored) {
                                }
                                value = Base64.encodeToString(bytes, 0);
                            }
                            if (key.equals("extra") && value != null) {
                                String text = value.toString();
                                byte[] bytes = new byte[0];
                                try {
                                    bytes = text.getBytes("UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (Throwable ignored) {
                                }
                                value = Base64.encodeToString(bytes, 0);
                            }
                            data.put(key, value);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON is stored on the instance before validation, so it stays there even
                    // when a toast stops the launch.
                    momoLib.e = data;
                    // An empty action or an empty action type on this instance stops the launch
                    // with a long toast; no intent is built.
                    if (((String) momoLib.c).equals("")) {
                        Toast.makeText(activity, "Please init AppMoMoLib.getInstance().setAction", Toast.LENGTH_LONG).show();
                    } else if (((String) momoLib.d).equals("")) {
                        Toast.makeText(activity, "Please init AppMoMoLib.getInstance().setActionType", Toast.LENGTH_LONG).show();
                    } else if (((String) momoLib.c).equals("com.android.momo.SDK") && !((String) momoLib.d).equals("link")
                            || ((String) momoLib.c).equals("com.android.momo.PAYMENT")
                            && !((String) momoLib.d).equals("gettoken")) {
                        // Reached for a mismatched pair: the SDK action with any type other than
                        // link, or the PAYMENT action with any type other than gettoken, since &&
                        // binds tighter than ||. Example: if matches(2,1) and matches(1,1) are
                        // both true, the result is SDK plus gettoken, this branch runs and no app
                        // is opened.
                        Toast.makeText(activity, "Please set action type and action", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            int environment = momoLib.b;
                            // Package looked for, by environment: 1 selects vn.momo.platform.test,
                            // 2 selects com.mservice.momotransfer, and any other value, including
                            // the default 0, selects com.mservice.debug.
                            String momoPackage = environment != 1 ? environment != 2 ? "com.mservice.debug"
                                    : "com.mservice.momotransfer" : "vn.momo.platform.test";
                            Intent intent = new Intent();
                            ApplicationInfo applicationInfo = activity.getApplicationContext().getApplicationInfo();
                            int labelRes = applicationInfo.labelRes;
                            // The application label comes from the string resource when labelRes
                            // is set, and otherwise from nonLocalizedLabel. If that is also null,
                            // toString throws NullPointerException, the outer catch prints it and
                            // no app is started.
                            String appName = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString()
                                    : activity.getApplicationContext().getString(labelRes);
                            // These app and device fields are added after validation, into the
                            // same JSON object that is later sent as the JSON_PARAM extra.
                            data.put("sdkversion", "3.0.1");
                            data.put("clientIp", "0.0.0.0");
                            data.put("appname", appName);
                            data.put("packagename", activity.getPackageName());
                            data.put("action", (String) momoLib.d);
                            StringBuilder builder = new StringBuilder().append("Android_");
                            String manufacturer = Build.MANUFACTURER;
                            String model = Build.MODEL;
                            // clientos takes the form Android_<device>_<SDK level>. The device
                            // part is the capitalized model when the model already begins with the
                            // manufacturer name. Otherwise it is the capitalized manufacturer, a
                            // space and the model, so the maker name does not appear twice.
                            data.put("clientos",
                                    builder.append(model.startsWith(manufacturer) ? StringCaseUtils.capitalize(model)
                                            : StringCaseUtils.capitalize(manufacturer) + " " + model)
                                    .append("_").append("" + Build.VERSION.SDK_INT).toString());
                            // Presence check: getPackageInfo throws NameNotFoundException when the
                            // selected package is absent, and in that case e_2.f(activity) is
                            // called instead of starting the intent.
                            PackageManager packageManager = activity.getPackageManager();
                            boolean installed = true;
                            try {
                                packageManager.getPackageInfo(momoPackage, 1);
                            } catch (PackageManager.NameNotFoundException e) {
                                installed = false;
                            }
                            if (installed) {
                                intent.setAction((String) momoLib.c);
                                intent.putExtra("JSON_PARAM", data.toString());
                                // The intent carries an action but no explicit package, and the
                                // result returns to the activity under request code a.
                                activity.startActivityForResult(intent, momoLib.a);
                            } else {
                                e_2.f(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Handles observed PaymentState values. Id 0 handles the merchant info load, id 1 the
     * transaction code, and any other id (2 through invoke) the status check for a Shopee
     * transaction. Each error is logged under its own observer tag.
     */
    public final void invoke(PaymentState result) {
        NetworkErrorResult networkErrorResult = NetworkErrorResult.INSTANCE;
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                // Empty and network-error results only show a toast; only the error branch
                // re-enables the submit button.
                if (Intrinsics.areEqual(result, emptyResult)) {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_data), 0, 6);
                } else if (Intrinsics.areEqual(result, networkErrorResult)) {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_network_connection), 0, 6);
                } else if (result instanceof ErrorResult) {
                    activity.showTransactionFailedDialog();
                    BasePaymentActivity.logPaymentErrorToTelegram(this.activity, "transactionVM.momoInfo.observe",
                            (ErrorResult) result, null, null, 12, null);
                    View submitButton = BasePaymentActivity.getSubmitButton(activity);
                    if (submitButton != null) {
                        submitButton.setEnabled(true);
                    }
                } else if (result instanceof SuccessResult) {
                    // momoInfo is stored before onMomoInfoLoaded runs, so code reached from that
                    // call can read it. The MoMo launch in onResult also requires it to be
                    // non-null.
                    viewModel.momoInfo = (MomoInfo) ((SuccessResult) result).data;
                    BasePaymentActivity.onMomoInfoLoaded(activity);
                }
                return;
            case 1:
                // Every outcome in this branch hides the loading indicator first, unlike ids 0 and
                // 2.
                if (Intrinsics.areEqual(result, emptyResult)) {
                    activity.hideLoading();
                    ToastUtils.showToast(activity, activity.getString(R.string.no_data), 0, 6);
                } else if (Intrinsics.areEqual(result, networkErrorResult)) {
                    activity.hideLoading();
                    ToastUtils.showToast(activity, activity.getString(R.string.no_network_connection), 0, 6);
                } else if (result instanceof ErrorResult) {
                    activity.hideLoading();
                    activity.showTransactionFailedDialog();
                    ErrorResult error = (ErrorResult) result;
                    Throwable exception = new Throwable(error.message);
                    BasePaymentActivity.logPaymentErrorToTelegram(this.activity,
                            "transactionVM.transactionCode.observe", error, null, null, 12, null);
                    activity.onPaymentError(exception);
                } else if (result instanceof SuccessResult) {
                    SuccessResult successResult = (SuccessResult) result;
                    // The transaction code becomes selectedCode, which later serves as the order
                    // id for the MoMo steps here. The gateway amount is set before the amount
                    // views are refreshed, and the next step then runs through PaymentStepCallback
                    // id 2.
                    viewModel.selectedCode = ((TransactionCodeResponse) successResult.data).getTransactionCode();
                    BasePaymentActivity.setGatewayAmount(activity,
                            ((TransactionCodeResponse) successResult.data).getAmountSendPaymentGateway());
                    BasePaymentActivity.updateAmountViews(activity);
                    BasePaymentActivity.proceedWithCallback(activity, new PaymentStepCallback(activity, 2));
                }
                return;
            default:
                if (result instanceof SuccessResult) {
                    // A null transaction leaves status null, which matches no branch below, so
                    // nothing happens for it.
                    ShoppeTransactionItem transaction = ((CheckTransactionShopeePayResponse) ((SuccessResult) result).data)
                            .getTransaction();
                    Integer status;
                    if (transaction != null) {
                        status = transaction.getStatus();
                    } else {
                        status = null;
                    }
                    // Status 2 or 4 restarts payment with the selected method, which must be
                    // non-null. Status 3 submits a Completed transaction with the
                    // tv_thanh_toan_thanh_cong text. Any other status is ignored. Example: status
                    // 4 copies objectSourceId from the payment context and then calls
                    // startPayment.
                    if (status != null && status.intValue() == 2 || status != null && status.intValue() == 4) {
                        PaymentContext paymentContext = BasePaymentActivity.getPaymentContext(activity);
                        BasePaymentActivity.setObjectSourceId(activity,
                                paymentContext != null ? paymentContext.objectSourceId : null);
                        PaymentMethod method = activity.getSelectedPaymentMethod();
                        Intrinsics.checkNotNull(method);
                        activity.startPayment(method);
                    } else if (status != null && status.intValue() == 3) {
                        viewModel.submitTransaction(BasePaymentActivity.buildRequestWithDefaults(activity, "Completed",
                                activity.getString(R.string.tv_thanh_toan_thanh_cong), null, 4, null));
                    }
                } else if (Intrinsics.areEqual(result, networkErrorResult)) {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_network_connection), 0, 6);
                } else if (Intrinsics.areEqual(result, emptyResult)) {
                    ToastUtils.showToast(activity, activity.getString(R.string.no_data), 0, 6);
                } else if (result instanceof ErrorResult) {
                    // Only the error branch hides loading and reports through onPaymentError;
                    // network and empty results just show a toast.
                    activity.hideLoading();
                    ErrorResult error = (ErrorResult) result;
                    Throwable exception = new Throwable(error.message);
                    BasePaymentActivity.logPaymentErrorToTelegram(this.activity,
                            "transactionVM.checkTransStatusShopeePay.observe", error, null, null, 12, null);
                    activity.onPaymentError(exception);
                }
                return;
        }
    }

    /**
     * Single entry point. Ids 0–2 pass the value to invoke(PaymentState). Ids 3, 5, 6 and any
     * unknown id unbox a Boolean for onResult, so null throws NullPointerException. Ids 4 and 7
     * are handled here. Every normal exit returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                invoke((PaymentState) obj);
                return unit;
            case 1:
                invoke((PaymentState) obj);
                return unit;
            case 2:
                invoke((PaymentState) obj);
                return unit;
            case 3:
                onResult((Boolean) obj);
                return unit;
            case 4:
                {
                    // The first value of the Pair is the Payme initialization flag, and it decides
                    // which path below runs.
                    Pair pair = (Pair) obj;
                    boolean initialized = (Boolean) pair.getFirst();
                    String text = (String) pair.getSecond();
                    if (initialized) {
                        // On success, paymentResult becomes 1 only if Payme is already activated.
                        // The wallet check then runs with a new id 3 callback, whose onResult
                        // starts the Payme payment with paymeInfo's store id when the check
                        // reports false.
                        if (BasePaymentActivity.isPaymeActivated(activity)) {
                            viewModel.paymentResult = 1;
                        }
                        BasePaymentActivity.checkPaymeWallet(activity, new MomoPaymentCallback(activity, viewModel, 3));
                    } else {
                        // Failure path: hides loading, re-enables submit, records a Canceled
                        // transaction with the tv_dang_nhap_payme_that_bai_ko_mo_gateway text,
                        // logs under the initPayme tag and reports the error through
                        // onPaymentError.
                        activity.hideLoading();
                        View submitButton = BasePaymentActivity.getSubmitButton(activity);
                        if (submitButton != null) {
                            submitButton.setEnabled(true);
                        }
                        String failedMessage = activity.getString(R.string.tv_dang_nhap_payme_that_bai_ko_mo_gateway);
                        viewModel.submitTransaction(BasePaymentActivity.buildRequestWithDefaults(this.activity, "Canceled",
                                failedMessage, null, 4, null));
                        Throwable exception = new Exception(activity.getString(R.string.tv_dang_nhap_payment_that_bai));
                        BasePaymentActivity.logPaymentErrorToTelegram(this.activity, "initPayme", null,
                                exception.getMessage(), null, 10, null);
                        activity.onPaymentError(exception);
                    }
                    return unit;
                }
            case 5:
                onResult((Boolean) obj);
                return unit;
            case 6:
                onResult((Boolean) obj);
                return unit;
            case 7:
                {
                    JSONObject response = (JSONObject) obj;
                    // Any JSONObject value counts as success: paymentResult becomes 1 and a
                    // Completed transaction is submitted with the tv_thanh_toan_thanh_cong text.
                    viewModel.paymentResult = 1;
                    viewModel.submitTransaction(BasePaymentActivity.buildRequestWithDefaults(activity, "Completed",
                            activity.getString(R.string.tv_thanh_toan_thanh_cong), null, 4, null));
                    return unit;
                }
            default:
                onResult((Boolean) obj);
                return unit;
        }
    }
}
