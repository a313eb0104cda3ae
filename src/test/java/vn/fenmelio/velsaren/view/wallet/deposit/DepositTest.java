package vn.fenmelio.velsaren.view.wallet.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.payment5.PaymentMethodFragment;
import app.view.deposit.DepositConfirmFragment;
import app.view.deposit.DepositResultFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * Topping up the wallet (DepositActivity, from the wallet tab): the amount and method on the deposit payment page,
 * the confirmation (DepositConfirmFragment), the deposit sent, the result (DepositResultFragment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private static Fragment step(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void topUpTheWalletByTransfer() {
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class));
        PaymentMethodFragment page = (PaymentMethodFragment) step(activity);
        until(() -> page.getViewModel().preTransInfo != null);
        ((EditText) page.requireView().findViewById(R.id.txtAmount)).setText("200000");
        // the method the picker (MethodPaymentAvailableActivity) gives back
        page.getViewModel().selectedPaymentMethod = new Gson().fromJson("{\"id\": 4, \"code\": \"BANK_TRANSFER\","
                + " \"parentCode\": \"Transfer\", \"name\": \"Chuyển khoản\", \"orderNeedPayments\": []}", PaymentMethod.class);
        page.requireView().findViewById(R.id.btnPay).performClick();
        Launcher.idle();
        assertTrue(step(activity) instanceof DepositConfirmFragment);
        assertEquals("Chuyển khoản", ((TextView) step(activity).requireView().findViewById(R.id.tvNguontien)).getText().toString());

        activity.findViewById(R.id.btnNext).performClick();
        until(() -> step(activity) instanceof DepositResultFragment);
        JsonObject sent = StubServer.collection("payments").get(0).getAsJsonObject();
        assertEquals(200000.0, sent.get("amount").getAsDouble(), 0);
        assertEquals("Transfer", sent.get("gatewaySourceCode").getAsString());
        Launcher.idle();
        assertEquals(activity.getString(R.string.status_processing),
                ((TextView) step(activity).requireView().findViewById(R.id.tvStatusMessage)).getText().toString());

        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
