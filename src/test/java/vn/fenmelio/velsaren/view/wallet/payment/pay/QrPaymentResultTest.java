package vn.fenmelio.velsaren.view.wallet.payment.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

import com.android.volley.toolbox.e_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.result.SuccessResult;
import payment.cleanup.TransactionStore;
import payment3.PaymentResultFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentResponse;

/**
 * Paying a clinic by QR from the wallet's balance (PaymentActivity): the amount is confirmed, the payment is taken
 * from the wallet and the result page (PaymentResultFragment) shows it; its home button closes the payment. With
 * MoMo (BasePaymentActivity's Momo path) MoMo's own result completes the transaction; with ShopeePay the gateway's
 * unpaid answer starts the payment over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrPaymentResultTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        StubServer.collection("wallets").get(0).getAsJsonObject().addProperty("total", 500000.0);
        noPendingTransaction();
    }

    /** The process-wide list of transactions cancelled before an order is paid again: each test's stand-in issues the same codes. */
    @After
    public void noPendingTransaction() {
        TransactionStore.pendingTransactions.clear();
    }

    private static Fragment step(PaymentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static PaymentMethod method(String json) {
        return new Gson().fromJson(json, PaymentMethod.class);
    }

    /** Scans a clinic's QR code, enters 150,000 and confirms with the given payment method, as a user does. */
    private static PaymentActivity scanAndConfirm(Function<PaymentActivity, PaymentMethod> method) {
        PaymentActivity activity = (PaymentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_CONTENT",
                "{\"clientCode\": \"VR\", \"clinicCode\": \"CL002\", \"currencyCode\": \"VND\"}"));
        until(() -> step(activity) instanceof ConfirmPaymentFragment && step(activity).getView() != null);
        ((EditText) step(activity).requireView().findViewById(R.id.edtAmount)).setText("150000");
        activity.getViewModel().selectedPaymentMethod = method.apply(activity);
        step(activity).requireView().findViewById(R.id.btnConfirm).performClick();
        return activity;
    }

    @Test
    public void payAClinicFromTheWalletAndSeeTheResult() {
        PaymentActivity activity = scanAndConfirm(a -> method("{\"id\": 9, \"code\": \"VelsaRen\","
                + " \"parentCode\": \"VelsaRen\", \"name\": \"Ví VelsaRen\", \"orderNeedPayments\": []}"));

        until(() -> step(activity) instanceof PaymentResultFragment);
        Launcher.idle();
        TextView status = step(activity).requireView().findViewById(R.id.tvStatus);
        assertEquals(activity.getString(R.string.tv_transaction_success), status.getText().toString());
        assertEquals("Phòng khám VelsaRen Ba Đình", ((TextView) step(activity).requireView().findViewById(R.id.tvName)).getText().toString());
        assertEquals(350000.0, StubServer.collection("wallets").get(0).getAsJsonObject().get("total").getAsDouble(), 0);

        step(activity).requireView().findViewById(R.id.btnHome).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    /** The same payment with MoMo: the merchant info is kept, the MoMo app's token gets a transaction code, and MoMo's result
     * completes the transaction with its MoMo details. */
    @Test
    public void payAClinicWithMomo() {
        PaymentActivity activity = scanAndConfirm(a -> method("{\"id\": 1, \"code\": \"MOMO\", \"parentCode\": \"Momo\","
                + " \"name\": \"Ví MoMo\", \"orderNeedPayments\": []}"));
        until(() -> activity.getViewModel().momoInfo != null);
        assertNotNull("the MoMo merchant info was not kept", activity.getViewModel().momoInfo);
        assertEquals("MOMO-STAND-IN", activity.getViewModel().momoInfo.getMerchantId());

        // the MoMo app's answer (its token), under the MoMo request code
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, e_2.d().a),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class,
                        new Intent().putExtra("status", 0).putExtra("data", "momo-token").putExtra("phonenumber", "0912345678")));
        until(() -> "TX1".equals(activity.getViewModel().selectedCode));
        assertEquals("TX1", activity.getViewModel().selectedCode);

        // MoMo's payment result, as MomoPaymentCoroutine posts it; the gateway has taken the payment
        assertTrue(StubServer.markPaid("TX1"));
        activity.getViewModel().amountState.setValue(new SuccessResult(new PaymentResponse(150000.0, "Thành công", null, 0, "MM42")));
        until(() -> step(activity) instanceof PaymentResultFragment);
        JsonObject payment = StubServer.collection("payments").get(0).getAsJsonObject();
        assertEquals("MM42", payment.getAsJsonObject("moMoResult").get("moMoTransId").getAsString());
        assertEquals("0912345678", payment.getAsJsonObject("moMoResult").get("customerNumber").getAsString());
        assertEquals(PaymentResultFragment.class, step(activity).getClass());
    }

    private static Intent shopeePayOpened(PaymentActivity activity) {
        Intent wallet = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        return wallet;
    }

    /** With ShopeePay: back from it while the gateway still answers unpaid, the payment starts over and ShopeePay opens
     * again; once paid, the result page shows. */
    @Test
    public void payAClinicWithShopeePayWhileTheGatewaySaysUnpaid() {
        PaymentActivity activity = scanAndConfirm(a -> a.getViewModel().preTransInfo.getPaymentMethods().stream()
                .filter(m -> "ShopeePay".equals(m.getName())).findFirst().get());

        Intent wallet = shopeePayOpened(activity);
        assertEquals("shopeepay://pay/SP1", wallet.getDataString());
        // back from ShopeePay unpaid: the check answers "processing" and the payment starts over
        Shadows.shadowOf(activity).receiveResult(wallet, Activity.RESULT_CANCELED, null);
        Intent again = shopeePayOpened(activity);
        assertEquals("shopeepay://pay/SP2", again.getDataString());
        assertTrue(step(activity) instanceof ConfirmPaymentFragment);

        assertTrue(StubServer.markPaid("TX2"));
        Shadows.shadowOf(activity).receiveResult(again, Activity.RESULT_CANCELED, null);
        until(() -> step(activity) instanceof PaymentResultFragment);
        assertEquals(PaymentResultFragment.class, step(activity).getClass());
    }
}
