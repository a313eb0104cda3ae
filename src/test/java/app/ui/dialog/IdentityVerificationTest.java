/*
 * Shows the identity confirmation filled with a clinic's and a customer's details, and checks that
 * the name reaches its view and that the dialog is not cancelable. It then presses OK. The answer
 * goes to the stub server asynchronously, so the test waits until the dialog detaches before
 * reading the customer record the server holds.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ConfirmInfo;

/**
 * A clinic asks the user to confirm the identity it has on file (IdentityVerificationDialog, shown by
 * BaseActivity.updateUserInfo for the notification): the details show, and confirming sends the answer
 * and closes the dialog.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class IdentityVerificationTest {
    @Before
    public void signedIn() {
        // Signs in first because the confirmation is sent for a session, and the stub server's
        // first customer is the record checked at the end.
        Launcher.signIn("token-1");
    }

    @Test
    public void confirmTheDetailsTheClinicHas() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdentityVerificationDialog dialog = IdentityVerificationDialog.Companion.create(new ConfirmInfo(1, "Phòng khám VelsaRen Quận 1",
                1, "0912345678", "Nguyễn Văn An", "an@example.invalid", "12 Lê Lợi, Quận 1", "12/04/1988"));
        dialog.show(screen.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("Nguyễn Văn An", ((TextView) dialog.requireView().findViewById(R.id.tvName)).getText().toString());
        // Not cancelable, so back or an outside touch cannot close the dialog without an answer.
        assertFalse(dialog.isCancelable());

        dialog.requireView().findViewById(R.id.btnOK).performClick();
        // Detaching happens after the click has been handled asynchronously, so the test polls
        // instead of asserting at once.
        until(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        JsonObject me = StubServer.collection("customers").get(0).getAsJsonObject();
        // Compared as text, so a JSON boolean true and a string "true" both pass.
        assertEquals("true", me.get("confirm").getAsString());
    }
}
