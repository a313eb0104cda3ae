/*
 * Consumes a settings JSON response and, depending on mode, either writes fields of the shared
 * AppSettings or posts a sticky EventBus event, then runs onDone. Mode 0 instead takes a Boolean
 * and only gates onDone. Mode 1 walks the key/value configs list and updates the KYC flags, credit
 * link, scan-module flag, payment limits and visible services. Mode 2 turns the bank list into
 * PaymentMethodConfig objects. Mode 3 collects swift codes flagged isVietQR, and any other mode
 * reads merchant display info. invoke dispatches and applySettings does the parsing; a JSON error
 * propagates unchecked and onDone is then skipped.
 */
package app.marketplace.call;

import com.google.android.gms.internal.measurement.l3_2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import app.payment.PaymentMethodConfig;

import events.BankListEvent;
import events.MerchantInfoEvent;
import events.VietQrBankListEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import limits.Bounds;

import settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads one part of a settings JSON response and then runs {@code onDone};
 * {@code mode} selects the part. Mode 0 only runs {@code onDone} when given {@code true}.
 */
public final class SettingsLoader extends Lambda implements Function1 {

    /**
     * 0 is the Boolean gate, 1 the configs, 2 the banks, 3 the QR bank list, and any other value
     * the merchant info.
     */
    public final int                        mode;
    /**
     * Run after the chosen part is applied. In mode 3 it runs only when at least one code was
     * collected, and never when parsing throws.
     */
    public final kotlin.jvm.functions.Function0 onDone;

    public SettingsLoader(int mode, kotlin.jvm.functions.Function0 onDone) {
        super(1);
        this.mode   = mode;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object arg0) {
        // Cases 1 to 3 and default all hand the argument to applySettings, which switches on mode
        // again.
        switch (mode) {
            case 0:
                // Mode 0 needs a Boolean. False skips onDone but still returns Unit.
                if ((Boolean) arg0) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;

            case 1:
                applySettings((JSONObject) arg0);
                return Unit.INSTANCE;

            case 2:
                applySettings((JSONObject) arg0);
                return Unit.INSTANCE;

            case 3:
                applySettings((JSONObject) arg0);
                return Unit.INSTANCE;

            default:
                applySettings((JSONObject) arg0);
                return Unit.INSTANCE;
        }
    }

    public final void applySettings(JSONObject jsonObject) {
        // One try covers every mode, so JSONException from getJSONObject, getJSONArray, getInt or
        // new JSONObject leaves through sneakyThrow. Nothing is swallowed.
        try {
            switch (mode) {
                case 1: {
                    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                    // getJSONObject and getJSONArray throw if Setting or configs is absent. In
                    // that case no setting is applied and onDone does not run.
                    JSONArray optJSONArray = jsonObject.getJSONObject("Setting").getJSONArray("configs");
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        String optString = optJSONObject.optString("key");
                        String optString2 = optJSONObject.optString("value");
                        if (Intrinsics.areEqual(optString, "kyc.mode.enable")) {
                            // The value field is itself JSON text and is parsed again. A flag
                            // absent from it reads as false and turns that feature off.
                            JSONObject jSONObject2 = new JSONObject(optString2);
                            boolean optBoolean = jSONObject2.optBoolean("identifyImg");
                            boolean optBoolean2 = jSONObject2.optBoolean("kycVideo");
                            boolean optBoolean3 = jSONObject2.optBoolean("faceImg");
                            AppSettings.themeSettings.faceImgEnabled = optBoolean3;
                            AppSettings.themeSettings.identifyImgEnabled = optBoolean;
                            AppSettings.themeSettings.kycVideoEnabled = optBoolean2;
                        }
                        // The literal text null counts as no value and leaves the earlier link in
                        // place.
                        if (Intrinsics.areEqual(optString, "credit.sacom.auth.link") && !Intrinsics.areEqual(optString2, "null")) {
                            Intrinsics.checkNotNullExpressionValue(optString2, "valueString");
                            AppSettings.themeSettings.creditAuthLink = optString2;
                        }
                        if (Intrinsics.areEqual(optString, "sdk.scanModule.enable")) {
                            // The flag is only ever set to true, when this app's appId appears in
                            // the list. For appId 7 and list [3, 7] it becomes true; for [3] it
                            // keeps whatever value it already had.
                            JSONArray optJSONArray2 = new JSONObject(optString2).optJSONArray("appId");
                            if (optJSONArray2 != null) {
                                int length2 = optJSONArray2.length();
                                for (int i2 = 0; i2 < length2; i2++) {
                                    int i3 = optJSONArray2.getInt(i2);
                                    if (AppSettings.themeSettings.appId == i3) {
                                        AppSettings.themeSettings.scanModuleEnabled = true;
                                    }
                                }
                            }
                        }
                        if (Intrinsics.areEqual(optString, "sdk.web.secretKey") && !Intrinsics.areEqual(optString2, "null")) {
                            Intrinsics.checkNotNullExpressionValue(optString2, "valueString");
                        }
                        if (Intrinsics.areEqual(optString, "limit.param.amount.payment") && !Intrinsics.areEqual(optString2, "null")) {
                            JSONObject jSONObject3 = new JSONObject(optString2);
                            // Both bounds arrive as strings inside the value JSON.
                            // Integer.parseInt throws on a missing or non-numeric bound, which
                            // stops the remaining configs and skips onDone.
                            int parseInt = Integer.parseInt(jSONObject3.optString("max"));
                            int parseInt2 = Integer.parseInt(jSONObject3.optString("min"));
                            // Bounds takes min before max, the reverse of the order they are
                            // parsed in.
                            AppSettings.themeSettings.paymentLimit = new Bounds(parseInt2, parseInt, 7, 0);
                            System.out.println("limit.param.amount.payment: " + parseInt2);
                            System.out.println("limit.param.amount.payment: " + AppSettings.themeSettings.paymentLimit.primary);
                        }
                        if (Intrinsics.areEqual(optString, "limit.payment.password") && !Intrinsics.areEqual(optString2, "null")) {
                            JSONObject jSONObject4 = new JSONObject(optString2);
                            int parseInt3 = Integer.parseInt(jSONObject4.optString("max"));
                            int parseInt4 = Integer.parseInt(jSONObject4.optString("min"));
                            AppSettings.themeSettings.paymentPasswordLimit = new Bounds(parseInt4, parseInt3, 7, 0);
                            System.out.println("limit.payment.passwordt: " + parseInt4);
                            System.out.println("limit.payment.password" + AppSettings.themeSettings.paymentPasswordLimit.secondary);
                        }
                        System.out.println("Store.config.limitPayment: " + AppSettings.themeSettings.paymentLimit.primary);
                        if (Intrinsics.areEqual(optString, "service.main.visible") && !Intrinsics.areEqual(optString2, "null")) {
                            JSONArray optJSONArray3 = new JSONObject(optString2).optJSONArray("listService");
                            // The list is replaced each time this key is seen, so only that
                            // entry's services remain.
                            AppSettings.paymentState.visibleServices = new ArrayList<>();
                            int length3 = optJSONArray3.length();
                            for (int i4 = 0; i4 < length3; i4++) {
                                JSONObject optJSONObject2 = optJSONArray3.optJSONObject(i4);
                                if (optJSONObject2 != null) {
                                    String optString3 = optJSONObject2.optString("code");
                                    String optString4 = optJSONObject2.optString("description");
                                    boolean optBoolean4 = optJSONObject2.optBoolean("disable");
                                    // A service is kept only when enable is true and disable is
                                    // false. For example, enable true with disable true is
                                    // dropped, and entries that are not objects are skipped.
                                    if (optJSONObject2.optBoolean("enable") && !optBoolean4) {
                                        ArrayList<l3_2> visibleServices = AppSettings.paymentState.visibleServices;
                                        Intrinsics.checkNotNullExpressionValue(optString3, "code");
                                        Intrinsics.checkNotNullExpressionValue(optString4, "description");
                                        visibleServices.add(new l3_2(optString3, optString4));
                                    }
                                }
                            }
                        }
                    }
                    // Runs once, after every config entry has been handled.
                    onDone.invoke();
                    break;
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                    // Each bank entry becomes one PaymentMethodConfig. An absent flag reads as
                    // false and an absent cardNumberLength as 0.
                    JSONArray optJSONArray4 = jsonObject.optJSONObject("Setting").optJSONArray("banks");
                    ArrayList<PaymentMethodConfig> arrayList = new ArrayList<>();
                    int length4 = optJSONArray4.length();
                    for (int i5 = 0; i5 < length4; i5++) {
                        JSONObject optJSONObject3 = optJSONArray4.optJSONObject(i5);
                        String optString5 = optJSONObject3.optString("cardPrefix");
                        boolean optBoolean5 = optJSONObject3.optBoolean("depositable");
                        boolean optBoolean6 = optJSONObject3.optBoolean("vietQRAccepted");
                        int optInt = optJSONObject3.optInt("cardNumberLength");
                        String optString6 = optJSONObject3.optString("shortName");
                        String optString7 = optJSONObject3.optString("swiftCode");
                        String optString8 = optJSONObject3.optString("requiredDate");
                        Object companion = PaymentMethodConfig.INSTANCE;
                        Intrinsics.checkNotNullExpressionValue(optString5, "cardPrefix");
                        Intrinsics.checkNotNullExpressionValue(optString6, "shortName");
                        Intrinsics.checkNotNullExpressionValue(optString7, "swiftCode");
                        Intrinsics.checkNotNullExpressionValue(optString8, "requiredDate");
                        // The constructor's argument order (prefix, name, swift code, length,
                        // depositable, date, QR flag) differs from the order the fields are read.
                        arrayList.add(new PaymentMethodConfig(optString5, optString6, optString7, optInt, optBoolean5, optString8, optBoolean6));
                    }
                    // A sticky post keeps the latest list on the bus, so subscribers that register
                    // later still receive it.
                    EventBus.getDefault().postSticky(new BankListEvent(arrayList));
                    onDone.invoke();
                    break;
                }
                case 3: {
                    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                    JSONArray optJSONArray5 = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment").optJSONArray("GetListVietQR");
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    // If GetListVietQR is absent the list stays empty, which skips both the post
                    // and onDone.
                    if (optJSONArray5 != null) {
                        int length5 = optJSONArray5.length();
                        for (int i6 = 0; i6 < length5; i6++) {
                            JSONObject optJSONObject4 = optJSONArray5.optJSONObject(i6);
                            String optString9 = optJSONObject4.optString("swiftCode");
                            // The default is given as false, so entries without isVietQR are left
                            // out.
                            if (optJSONObject4.optBoolean("isVietQR", false)) {
                                arrayList2.add(optString9);
                            }
                        }
                    }
                    // With no codes found, nothing is posted and onDone is never called; modes 1,
                    // 2 and 4 always call it on success.
                    if (arrayList2.size() != 0) {
                        EventBus.getDefault().postSticky(new VietQrBankListEvent(arrayList2));
                        onDone.invoke();
                    }
                    break;
                }
                default: {
                    Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
                    // getJSONObject throws when either object is absent, so no event is posted and
                    // onDone is skipped.
                    JSONObject jSONObject5 = jsonObject.getJSONObject("OpenEWallet").getJSONObject("GetInfoMerchant");
                    String optString10 = jSONObject5.optString("storeImage");
                    String optString11 = jSONObject5.optString("storeName");
                    String optString12 = jSONObject5.optString("merchantName");
                    // An absent isVisibleHeader reads as false.
                    boolean optBoolean7 = jSONObject5.optBoolean("isVisibleHeader");
                    EventBus eventBus = EventBus.getDefault();
                    Intrinsics.checkNotNullExpressionValue(optString11, "storeName");
                    Intrinsics.checkNotNullExpressionValue(optString12, "merchantName");
                    eventBus.postSticky(new MerchantInfoEvent(optString10, optString11, optString12, optBoolean7));
                    onDone.invoke();
                    break;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword lets the catch block end without a
            // return path.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is erased, so the cast has no effect at run time and the same Throwable is thrown with
        // its own type and stack trace.
        throw (T) t;
    }
}
