/*
 * Starts TakingSamplePaymentProcessActivity with the extras BookingServiceFragmentSteps would pass
 * and waits until it finishes. It then checks the activity's result code and what StubServer's
 * payments and wallets collections hold. The before step signs in and sets the first wallet's
 * total to 500000, and the wallet test's expected balance depends on that amount.
 */
package vn.fenmelio.velsaren.view.getsample;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;

/**
 * Paying a sample-taking order from the wallet (TakingSamplePaymentProcessActivity, as BookingServiceFragmentSteps
 * starts it): a transaction code, the transaction completed from the wallet's balance, RESULT_OK (BasePaymentActivity reads the
 * code and the submit result from the states TransactionCodeLoader and TransactionSubmitLiveDataCoroutine fill).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SamplePaymentTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The balance is set on StubServer's wallet record rather than only in the method JSON, so
        // the later total check reads what the payment actually took: 500000 - 300000 = 200000.
        StubServer.collection("wallets").get(0).getAsJsonObject().addProperty("total", 500000.0);
    }

    /** Starts the payment of a sample-taking order as BookingServiceFragmentSteps does, with the method given; once it closes. */
    private static Activity pay(String method, String amount, int serviceOrderId) {
        Gson gson = new Gson();
        // Built with empty paymentMethods and groupPaymentMethods lists, so the activity gets only
        // the TakingSample source type, the VND currency and the single Payment transaction type.
        PreTransInfoResponse info = gson.fromJson("{\"objectSourceType\": \"TakingSample\", \"currencyCode\": \"VND\","
                + " \"transactionTypes\": [{\"name\": \"Payment\", \"description\": \"Thanh toán\"}], \"paymentMethods\": [], \"groupPaymentMethods\": []}",
                PreTransInfoResponse.class);
        // The amount travels as a string such as "300000.0", next to the int serviceOrderId and
        // the parsed PaymentMethod under "method".
        Activity activity = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), TakingSamplePaymentProcessActivity.class)
                .putExtra("amount", amount).putExtra("serviceOrderId", serviceOrderId)
                .putExtra("method", gson.fromJson(method, PaymentMethod.class)).putExtra("transaction_info", info));
        // Returns only once the activity has called finish, so the result code is already set when
        // the caller reads it.
        until(activity::isFinishing);
        return activity;
    }

    @Test
    public void payASampleTakingOrderFromTheWallet() {
        Activity activity = pay("{\"id\": 9, \"code\": \"VelsaRen\", \"parentCode\": \"VelsaRen\", \"name\": \"Ví VelsaRen\","
                + " \"wallet\": {\"total\": 500000}, \"orderNeedPayments\": []}", "300000.0", 77);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The first payment record has reached "Completed" once the wallet transaction was
        // submitted.
        assertEquals("Completed", StubServer.collection("payments").get(0).getAsJsonObject().get("status").getAsString());
        // 500000 set before the test minus the 300000 paid leaves 200000; the delta of 0 demands
        // an exact match.
        assertEquals(200000.0, StubServer.collection("wallets").get(0).getAsJsonObject().get("total").getAsDouble(), 0);
    }

    @Test
    public void aTransferIsTakenOnceAndAnswersPaid() {
        Activity activity = pay("{\"id\": 3, \"code\": \"Transfer\", \"parentCode\": \"Transfer\", \"name\": \"Chuyển khoản\","
                + " \"orderNeedPayments\": []}", "250000.0", 78);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // Idles after the result so that any later submission would also have reached StubServer
        // before counting; order 78 must leave exactly one payment record.
        Launcher.idle();
        assertEquals(1, StubServer.collection("payments").size());
    }
}
