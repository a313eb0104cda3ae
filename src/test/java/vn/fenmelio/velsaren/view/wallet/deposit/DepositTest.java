/*
 * Drives DepositActivity end to end under Robolectric with SettlingRunner and checks both the
 * screens and StubServer's "payments" collection. Each test runs signed in. The static deposit
 * helper walks one top-up from PaymentMethodFragment through the method picker activity to
 * DepositConfirmFragment and then DepositResultFragment. The cancelled helper reads a payment's
 * status back by index. Both helpers are public and static, so other test classes can call them.
 * TransactionStore.pendingTransactions is process-wide static state, so it is cleared after every
 * test.
 */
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

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.payment5.PaymentMethodFragment;
import app.view.deposit.DepositConfirmFragment;
import app.view.deposit.DepositResultFragment;
import payment.cleanup.TransactionStore;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Topping up the wallet (DepositActivity, as the wallet tab's Deposit card opens it): the amount on the deposit
 * payment page, the method from the picker it opens (the stand-in's payment groups), the confirmation
 * (DepositConfirmFragment), the deposit sent, the result (DepositResultFragment: a transfer is processing).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DepositTest {
    @Before
    public void signedIn() {
        // Runs before each test, so every screen opened below belongs to a signed-in user.
        Launcher.signIn("token-1");
    }

    /** The process-wide list of the transactions the app cancels when a new one of the same object starts. */
    @After
    public void noPendingTransaction() {
        // The list outlives the activities, so without this a pending transaction from one test
        // would still be listed when the next test starts its own top-up.
        TransactionStore.pendingTransactions.clear();
    }

    /**
     * The fragment in R.id.flContainer is the current step of the flow. Callers cast it to the
     * step they expect, so being on the wrong step fails the test with a ClassCastException or a
     * failed assertion.
     */
    private static Fragment step(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** On the deposit page that the intent opens: enters the amount, picks the method in the picker, pays and confirms. */
    public static FragmentActivity deposit(Intent open, String amount, String method) {
        FragmentActivity activity = (FragmentActivity) Launcher.start(open);
        PaymentMethodFragment page = (PaymentMethodFragment) step(activity);
        // The view model fills preTransInfo asynchronously, so the helper waits for it before
        // touching any control on the page.
        until(() -> page.getViewModel().preTransInfo != null);
        page.requireView().findViewById(R.id.viewPaymentMethod).performClick();
        // Robolectric only records the picker intent that the click starts, so the intent is taken
        // from the shadow and the picker is launched by hand.
        Intent picking = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity picker = Launcher.start(picking);
        Launcher.row(picker.getWindow().getDecorView(), method).performClick();
        // Hands the picker's result code and intent back to the deposit activity as if the picker
        // had finished; this is how the chosen method reaches the page.
        Shadows.shadowOf(activity).receiveResult(picking, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        ((EditText) page.requireView().findViewById(R.id.txtAmount)).setText(amount);
        page.requireView().findViewById(R.id.btnPay).performClick();
        // Runs the queued main-looper work so that the confirm fragment has replaced the page
        // before the checks below.
        Launcher.idle();
        assertTrue(step(activity) instanceof DepositConfirmFragment);
        // The confirmation shows the chosen method in tvNguontien, so it must equal the row text
        // that was clicked in the picker.
        assertEquals(method, ((TextView) step(activity).requireView().findViewById(R.id.tvNguontien)).getText().toString());
        activity.findViewById(R.id.btnNext).performClick();
        // Sending the deposit is asynchronous, so the helper waits until the result fragment
        // replaces the confirmation, then idles so its views are filled.
        until(() -> step(activity) instanceof DepositResultFragment);
        Launcher.idle();
        return activity;
    }

    /** Whether the app has cancelled the payment at the index (it does so in the background). */
    public static boolean cancelled(int index) {
        // The index is the payment's position in StubServer's payments collection. Index 0 is the
        // first top-up sent, as the amount checks in the test show.
        return "Cancelled".equals(StubServer.collection("payments").get(index).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void twoTopUpsByTransferAreSentTheSecondCancellingTheFirst() {
        // The same intent opens the empty attempt and both top-ups, so each run starts on a fresh
        // DepositActivity.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class);
        // No amount: the page asks for one and stays.
        FragmentActivity empty = (FragmentActivity) Launcher.start(open);
        until(() -> ((PaymentMethodFragment) step(empty)).getViewModel().preTransInfo != null);
        step(empty).requireView().findViewById(R.id.btnPay).performClick();
        assertEquals(empty.getString(R.string.input_payment_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(step(empty) instanceof PaymentMethodFragment);

        // Two rounds run through deposit with the same transfer method: first 200000, then 350000.
        for (String amount : new String[] {"200000", "350000"}) {
            FragmentActivity activity = deposit(open, amount, "Chuyển khoản / VietQR");
            assertEquals(activity.getString(R.string.status_processing),
                    ((TextView) step(activity).requireView().findViewById(R.id.tvStatusMessage)).getText().toString());
            // Closing the result page must finish the activity with RESULT_OK.
            activity.findViewById(R.id.btnClose).performClick();
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        }
        // Exactly two payments must exist, which also shows that the attempt with no amount sent
        // nothing.
        assertEquals(2, StubServer.collection("payments").size());
        // The first payment is cancelled in the background, so the test waits for index 0 to read
        // Cancelled before checking the statuses.
        until(() -> cancelled(0));
        for (int i = 0; i < 2; i++) {
            JsonObject sent = StubServer.collection("payments").get(i).getAsJsonObject();
            // Index 0 must hold 200000 and index 1 must hold 350000, so the collection keeps the
            // order of the loop.
            assertEquals(i == 0 ? 200000 : 350000, sent.get("amount").getAsInt());
            assertEquals("Transfer", sent.get("gatewaySourceCode").getAsString());
            assertEquals("Deposit", sent.get("transactionType").getAsString());
            // Starting the second top-up, the app cancels the first one still unpaid.
            assertEquals(i == 0 ? "Cancelled" : "Unpaid", sent.get("status").getAsString());
        }
    }
}
