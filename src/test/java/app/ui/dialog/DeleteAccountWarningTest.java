/*
 * Drives account deletion end to end against the stub server and checks that a doctor call still
 * under way blocks it. The setup signs in, stores the phone number the code is sent to, and seeds
 * an order marked current. toTheCodeStep walks through the reason and terms steps to the code
 * step. The test then reads the code the stub server recorded, enters it and keeps pressing
 * proceed until the warning dialog is attached. The warning's detail button must start the order
 * screen for that call and finish the deletion screen.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.endgame.DeleteAccountActivity;

/**
 * Deleting the account while a call to a doctor is still under way (DeleteAccountActivity's steps: a
 * reason, the terms, the OTP): the backend refuses, DeleteAccountWarningDialog says so, and its detail
 * button opens that call's order (BriveVelAfterSubmitActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DeleteAccountWarningTest {
    @Before
    public void signedInWithACallUnderWay() {
        Launcher.signIn("token-1");
        // The stored phone number is the key StubServer.sentOtp is later queried with, so the two
        // values must match or the wait for a code never ends.
        UserPreferences.prefs.edit().putString("phone.key", "0912345678").commit();
        // isCurrent true is what makes this order a call under way. Its mkServiceInvId of 55 is
        // the id the detail button is expected to pass on, not the order's own id of 5.
        StubServer.collection("briveVelOrders").add(JsonParser.parseString("{\"id\": 5, \"customerId\": 1, \"mkServiceInvId\": 55, \"isCurrent\": true}"));
    }

    /**
     * Scans the activity's attached fragments for the warning and returns null while it is absent,
     * which is what the polling loop in the test tests for.
     */
    private static DeleteAccountWarningDialog warning(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeleteAccountWarningDialog) return (DeleteAccountWarningDialog) f;
        }
        return null;
    }

    /** Opens account deletion, picks a reason of its own, agrees to the terms and goes on to the code step. */
    public static FragmentActivity toTheCodeStep() {
        // Seeded before the activity starts so the reason list it loads contains this entry.
        StubServer.collection("reasons").add(JsonParser.parseString("{\"id\": 9, \"groupCode\": \"VelsaRen.DeleteCustomer\", \"code\": \"NOUSE\", \"name\": \"Không còn dùng\"}"));
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), DeleteAccountActivity.class));
        // The reasons arrive asynchronously, so the row is awaited before it is clicked.
        until(() -> Launcher.row(activity.getWindow().getDecorView(), "Không còn dùng") != null);
        Launcher.row(activity.getWindow().getDecorView(), "Không còn dùng").performClick();
        activity.findViewById(R.id.btnProceed).performClick();
        // Lets the move to the terms step settle before the confirmation box is ticked and proceed
        // is pressed again.
        Launcher.idle();
        activity.findViewById(R.id.llConfirm).performClick();
        activity.findViewById(R.id.btnProceed).performClick();
        return activity;
    }

    @Test
    public void aCallUnderWayKeepsTheAccountAndTheWarningOpensTheCall() {
        FragmentActivity activity = toTheCodeStep();
        until(() -> StubServer.sentOtp("0912345678") != null);
        ((EditText) activity.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0912345678"));
        Launcher.idle();
        // Proceed is pressed on every poll rather than once, so submission repeats until the
        // refusal has come back and the warning is attached.
        until(() -> {
            activity.findViewById(R.id.btnProceed).performClick();
            return warning(activity) != null;
        });

        DeleteAccountWarningDialog dialog = warning(activity);
        assertNotNull(dialog);
        // The customer record is still the first entry after the refusal, so the account was kept.
        assertEquals(1, StubServer.collection("customers").get(0).getAsJsonObject().get("id").getAsInt());
        dialog.requireView().findViewById(R.id.btnShowDetail).performClick();
        Intent order = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity", order.getComponent().getClassName());
        assertEquals(55L, order.getLongExtra("id", 0));
        // Opening the order also finishes the deletion screen.
        assertTrue(activity.isFinishing());
    }
}
