// Stands in for the PayMe wallet SDK's entry class (not served by any registry). PayMe is an outside
// billing service: here no wallet opens and every payment answers unpaid (onError), unless a test
// itself calls markPaid first. KYC requests answer "not verified".
package app.clipboard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import paymerequest.OpenPaymentRequest;
import vn.fenmelio.velsaren.payment.model.ErrorDataPayme;
import vn.fenmelio.velsaren.payment.model.PaymeInfo;

public final class PaymeController {
    public static final int UNPAID = -2;
    public static Context context;
    public static Context appContext;
    public static FragmentManager fragmentManager;
    public static Function3 errorCallback;
    /** The wallet payment's callbacks as its web page hands them on (WebActionHandler 1). */
    public static Function1 onSuccess;
    public static Function3 onError;
    /** The last result the SDK was asked to show (text, then order id). */
    public static String lastResult;
    private static boolean paidByTest;

    public final PaymeInfo info;

    public PaymeController(PaymeInfo info, Context context) {
        this.info = info;
        PaymeController.context = context;
        PaymeController.appContext = context.getApplicationContext();
    }

    /** A test's own call: the next wallet payment succeeds. Nothing in the app calls this. */
    public static void markPaid() {
        paidByTest = true;
    }

    public static void openWallet(FragmentManager fragmentManager, OpenPaymentRequest request, String payCode,
                                  Function0<Unit> onSuccess, Function1<? super ErrorDataPayme, Unit> onError) {
        PaymeController.fragmentManager = fragmentManager;
        if (paidByTest) {
            paidByTest = false;
            onSuccess.invoke();
        } else {
            onError.invoke(new ErrorDataPayme(UNPAID, "unpaid"));
        }
    }

    /** Shows the wallet; the stand-in has none, so it reports the status "unpaid". */
    public void show(FragmentManager fragmentManager, Function0<Unit> onSuccess, Function1<? super Integer, Unit> onStatus) {
        PaymeController.fragmentManager = fragmentManager;
        onStatus.invoke(UNPAID);
    }

    public static void show(FragmentManager fragmentManager, String json, String payCode) {
        lastResult = json;
    }

    public static void showResult(FragmentManager fragmentManager, String text, String orderId) {
        lastResult = text;
    }

    public static void requestKyc(Object onSuccess, Function3 onError) {
        onError.invoke(null, UNPAID, "KYC not verified");
    }

    public static void logout() {
        paidByTest = false;
        lastResult = null;
    }
}
