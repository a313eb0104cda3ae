package vn.fenmelio.velsaren.view.wallet.payment.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import payment.cleanup.TransactionStore;
import payment3.PaymentResultFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;

/**
 * Paying a clinic by QR from the wallet tab's Pay card (PaymentActivity): the clinic's code is scanned, the amount
 * entered and the method chosen on the page (the payment method picker), and confirm sends the payment through
 * BasePaymentActivity's path to the stand-in.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class QrPaymentResultTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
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

    /** Scans the clinic's QR code, enters the amount and, if given, picks the method in the picker the page opens. */
    private static PaymentActivity scan(String clinicCode, String amount, String method) {
        PaymentActivity activity = (PaymentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_CONTENT",
                "{\"clientCode\": \"VR\", \"clinicCode\": \"" + clinicCode + "\", \"currencyCode\": \"VND\"}"));
        until(() -> step(activity) instanceof ConfirmPaymentFragment && step(activity).getView() != null);
        ((EditText) step(activity).requireView().findViewById(R.id.edtAmount)).setText(amount);
        if (method != null) {
            step(activity).requireView().findViewById(R.id.tvPaymentMethod).performClick();
            Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
            Activity picker = Launcher.start(open);
            until(() -> Launcher.row(picker.getWindow().getDecorView(), method) != null);
            Launcher.row(picker.getWindow().getDecorView(), method).performClick();
            Shadows.shadowOf(activity).receiveResult(open, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
            Launcher.idle();
        }
        return activity;
    }

    /**
     * Two clinics paid with ShopeePay: back from it while the gateway answers unpaid, the payment starts over (the
     * unpaid transaction is cancelled and ShopeePay opens for a new one); once the gateway has it paid, the result page
     * shows it. Confirming with no method chosen asks for one and sends nothing.
     */
    @Test
    public void payTwoClinicsWithShopeePay() {
        PaymentActivity none = scan("CL001", "150000", null);
        step(none).requireView().findViewById(R.id.btnConfirm).performClick();
        assertEquals(none.getString(R.string.select_payment_method), ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.collection("payments").size());

        PaymentActivity first = scan("CL001", "150000", "ShopeePay");
        step(first).requireView().findViewById(R.id.btnConfirm).performClick();
        Intent shopee = Launcher.nextStarted(RuntimeEnvironment.getApplication(), first);
        assertEquals("shopeepay://pay/SP1", shopee.getDataString());
        Shadows.shadowOf(first).receiveResult(shopee, Activity.RESULT_CANCELED, null);
        assertEquals("shopeepay://pay/SP2", Launcher.nextStarted(RuntimeEnvironment.getApplication(), first).getDataString());
        assertTrue(step(first) instanceof ConfirmPaymentFragment);
        until(() -> "Cancelled".equals(payment(0).get("status").getAsString()));
        assertEquals("Cancelled", payment(0).get("status").getAsString());
        assertEquals("Unpaid", payment(1).get("status").getAsString());

        PaymentActivity second = scan("CL002", "250000", "ShopeePay");
        step(second).requireView().findViewById(R.id.btnConfirm).performClick();
        Intent paying = Launcher.nextStarted(RuntimeEnvironment.getApplication(), second);
        assertEquals(2, payment(2).get("objectSourceId").getAsInt());
        assertEquals(250000, payment(2).get("amount").getAsInt());
        assertTrue(StubServer.markPaid("TX3"));
        Shadows.shadowOf(second).receiveResult(paying, Activity.RESULT_CANCELED, null);
        until(() -> step(second) instanceof PaymentResultFragment);
        Launcher.idle();
        assertEquals(second.getString(R.string.tv_transaction_success), text(second, R.id.tvStatus));
        assertEquals("Phòng khám VelsaRen Ba Đình", text(second, R.id.tvName));
        assertEquals("Completed", payment(2).get("status").getAsString());
        assertEquals(1, payment(0).get("objectSourceId").getAsInt());
    }

    /** A clinic paid by transfer: the result page shows it done, and the stand-in holds the transaction, unpaid until the transfer arrives. */
    @Test
    public void payClinicByTransfer() {
        PaymentActivity activity = scan("CL002", "320000", "Chuyển khoản / VietQR");
        step(activity).requireView().findViewById(R.id.btnConfirm).performClick();
        until(() -> step(activity) instanceof PaymentResultFragment);
        Launcher.idle();
        assertEquals(activity.getString(R.string.tv_transaction_success), text(activity, R.id.tvStatus));
        assertEquals("Chuyển khoản / VietQR", text(activity, R.id.tvPaymentMethod));
        assertEquals("Transfer", payment(0).get("gatewaySourceCode").getAsString());
        assertEquals(320000, payment(0).get("amount").getAsInt());
        assertEquals("Unpaid", payment(0).get("status").getAsString());
    }

    /** A payment the gateway completed in the afternoon: the result page shows its time on the 24-hour clock. */
    @Test
    public void anAfternoonPaymentShowsItsHour() {
        PaymentActivity activity = scan("CL002", "320000", "ShopeePay");
        activity.onPaymentSuccess(new TransactionResponse(0, "Completed", null, "2024-05-10T15:30:45", null, null));
        Launcher.idle();
        assertEquals("10/05/2024 \u2022 15:30:45", text(activity, R.id.tvDate));
    }

    private static JsonObject payment(int index) {
        return StubServer.collection("payments").get(index).getAsJsonObject();
    }

    private static String text(PaymentActivity activity, int id) {
        return ((TextView) step(activity).requireView().findViewById(id)).getText().toString();
    }
}
