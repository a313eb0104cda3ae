/*
 * Static Payme wallet helpers used by the payment screens. checkKycAndShow refreshes or zeroes the
 * stored balance depending on the stored KYC status. loadConfigs registers success and error
 * callbacks, including a global error callback, then sends a query for app configuration keys.
 * showNotEnoughMoneyDialog turns the dialog's two buttons into one DepositSource callback.
 * validateAmount decides whether a partial amount plus the wallet total covers a payment.
 */
package app.payment5;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.callbacks.CallbackLambda;
import app.clipboard.PaymeController;
import app.config.AppSettings;
import kotlin.collections.CollectionsKt;
import app.event.UserPreferences;
import app.handler.PaymeRequestHandler;
import app.network.PaymeRequest;
import upload.PaymeConfig;
import app.payment4.AppUtils;
import app.marketplace.call.SettingsLoader;
import dialogs.NotEnoughMoneyDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.Wallet;

public abstract class PaymentUtils {
    /**
     * When the stored status is "KYC_APPROVED" and a controller is given, a KYC request is sent;
     * its error callback (kind 0) zeroes the stored balance. When approved but the controller is
     * null, nothing happens. For any other status the balance is set to "0" at once.
     */
    public static final void checkKycAndShow(PaymeController paymeController, Context activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList arrayList = UserPreferences.recentItems;
        AppUtils.getAppSettings(activity);
        if (Intrinsics.areEqual(UserPreferences.getPaymeAccountStatus(), "KYC_APPROVED")) {
            if (paymeController != null) {
                PaymeController.requestKyc(new androidx.fragment.app.k_2(16, activity), new GenericResultCallback(0, activity));
                return;
            }
            return;
        }
        AppUtils.getAppSettings(activity);
        UserPreferences.setPaymeAccountBalance("0");
    }

    /**
     * The result callback receives the outcome through the success and error wrappers built below.
     */
    public static final void loadConfigs(PaymeController paymeController, Context activity, Function1 function1) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CallbackLambda onSuccess = new CallbackLambda(12, activity, function1);
        PaymentErrorCallback onError = new PaymentErrorCallback(1, activity, function1);
        // Registers the error callback globally before the request is sent, so errors raised
        // through the controller reach the same callback.
        PaymeController.errorCallback = onError;
        PaymeRequestHandler paymeRequestHandler = new PaymeRequestHandler(paymeController, onSuccess, onError, 5);
        SettingsLoader paymeService = new SettingsLoader(1, paymeRequestHandler);
        Map params = new LinkedHashMap();
        Map variables = new LinkedHashMap();
        // The config keys asked for; the server returns a key and value for each one it knows.
        ArrayList configsKeys = CollectionsKt.arrayListOf(new String[]{"limit.param.amount.payment", "credit.sacom.auth.link", "limit.param.amount.all", "service.main.visible", "kyc.mode.enable", "sdk.web.secretKey", "sdk.scanModule.enable", "limit.payment.password"});
        params.put("query", "query Query($configsAppId: String, $configsKeys: [String]) {\n  Setting {\n    configs(appId: $configsAppId, keys: $configsKeys) {\n      key\n      value\n    }\n  }\n}");
        // The variables map is placed in params before it is filled; it is shared by reference, so
        // the puts below still reach the request.
        params.put("variables", variables);
        // The app id is sent as a string, as the query's String parameter needs.
        variables.put("configsAppId", String.valueOf(AppSettings.instance.appId));
        variables.put("configsKeys", configsKeys);
        Context context = PaymeController.context;
        // The controller's context must be set up before this is called, or an
        // UninitializedPropertyAccessException is thrown and nothing is sent.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String token = PaymeConfig.deviceToken;
        String domain = AppSettings.config.domain;
        boolean z = PaymeConfig.useProduction;
        // The same error callback is given to both the handler and the request.
        new PaymeRequest(context, token, domain, params, z).send(paymeService, onError);
    }

    public static final void showNotEnoughMoneyDialog(FragmentManager fragmentManager, Function1<? super DepositSource, Unit> function1) {
        NotEnoughMoneyDialog notEnoughMoneyDialog = new NotEnoughMoneyDialog();
        notEnoughMoneyDialog.setListener(new WalletSourceListener(function1));
        // Shown without a tag, so a second call adds a second dialog.
        notEnoughMoneyDialog.show(fragmentManager, (String) null);
    }

    /**
     * passValidate is called once, synchronously, with the result. A null partial amount counts as
     * 0.
     */
    public static final void validateAmount(PaymentMethod paymentMethod, double d2, Double d3, Function1<? super Boolean, Unit> passValidate) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(passValidate, "passValidate");
        double pRemaing = d2 - (d3 != null ? d3.doubleValue() : 0.0d);
        // An exact match passes without looking at the wallet; for example, 100000 with a partial
        // of 100000 passes, and so does 0 with a null partial.
        if (pRemaing == 0.0d) {
            passValidate.invoke(Boolean.TRUE);
        } else {
            double seller = d3 != null ? d3.doubleValue() : 0.0d;
            Wallet wallet = paymentMethod.getWallet();
            // A missing wallet or wallet total counts as 0.
            Double pAdmin = wallet != null ? wallet.getTotal() : null;
            if (pAdmin == null) {
                pAdmin = Double.valueOf(0.0d);
            }
            // For example, an amount of 100000 with a partial of 30000 passes with a wallet of
            // 80000 (110000 is at least 100000) and fails with 50000 (80000).
            if (pAdmin.doubleValue() + seller >= d2) {
                passValidate.invoke(Boolean.TRUE);
            } else {
                passValidate.invoke(Boolean.FALSE);
            }
        }
    }
}
