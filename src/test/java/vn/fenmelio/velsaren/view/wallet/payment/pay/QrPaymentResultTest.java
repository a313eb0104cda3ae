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

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import payment3.PaymentResultFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * Paying a clinic by QR from the wallet's balance (PaymentActivity): the amount is confirmed, the payment is taken
 * from the wallet and the result page (PaymentResultFragment) shows it; its home button closes the payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrPaymentResultTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        StubServer.collection("wallets").get(0).getAsJsonObject().addProperty("total", 500000.0);
    }

    private static Fragment step(PaymentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void payAClinicFromTheWalletAndSeeTheResult() {
        PaymentActivity activity = (PaymentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_CONTENT",
                "{\"clientCode\": \"VR\", \"clinicCode\": \"CL002\", \"currencyCode\": \"VND\"}"));
        until(() -> step(activity) instanceof ConfirmPaymentFragment && step(activity).getView() != null);
        ((EditText) step(activity).requireView().findViewById(R.id.edtAmount)).setText("150000");
        activity.getViewModel().selectedPaymentMethod = new Gson().fromJson("{\"id\": 9, \"code\": \"VelsaRen\","
                + " \"parentCode\": \"VelsaRen\", \"name\": \"Ví VelsaRen\", \"orderNeedPayments\": []}", PaymentMethod.class);
        step(activity).requireView().findViewById(R.id.btnConfirm).performClick();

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
}
