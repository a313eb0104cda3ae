/*
 * Three-argument Payme error callback (JSON data, numeric code, message) whose source and target
 * are cast by kind. Kind 0 expects a view model and an activity: it logs out of Payme on 401 when
 * app info is present, logs the error, and hides loading. Any other kind expects a Context and a
 * one-argument result callback: it clears the stored account status and reports failure through
 * that callback. Returns Unit in both cases.
 */
package app.payment5;

import android.content.Context;

import app.clipboard.PaymeController;
import app.event.UserPreferences;
import app.payment4.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import payment.BasePaymentActivity;

import java.util.ArrayList;

/**
 * Payme error callback. [kind] selects which body to run.
 */
public final class PaymentErrorCallback extends Lambda implements Function3 {

    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int kind;

    public final Object source;

    public final Object target;

    public PaymentErrorCallback(int i, Object obj, Object obj2) {
        super(3);
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        JSONObject data = (JSONObject) obj;
        int code = ((Number) obj2).intValue();
        String message = (String) obj3;
        switch (this.kind) {
            case 0:
                // A 401 logs out only when the view model holds app info; all codes still reach
                // the log and hideLoading.
                if (code == 401 && ((PaymentViewModel) this.source).payAppInfo != null) {
                    PaymeController.logout();
                }
                BasePaymentActivity basePaymentActivity = (BasePaymentActivity) this.target;
                // The code itself is not logged here, only the message.
                basePaymentActivity.handleLogToTelegram("openWallet (payme onError)", null, message, null);
                basePaymentActivity.hideLoading();
                break;
            default:
                ArrayList arrayList = UserPreferences.recentItems;
                AppUtils.getAppSettings((Context) this.source);
                // Clears the status before reporting, so the callback sees an account with no
                // known status.
                UserPreferences.setPaymeAccountStatus("");
                ((Function1) this.target).invoke(new Pair(Boolean.FALSE, "code :" + code + " message:" + message));
                break;
        }
        return Unit.INSTANCE;
    }
}
