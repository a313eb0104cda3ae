/*
 * Drives the phone sign-in through its two screens under Robolectric. The number screen starts the
 * code screen, and the code the stub server sent to that number makes the code screen finish with
 * RESULT_OK. That result, handed back to the number screen, must start the main screen with its
 * task cleared.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The sign-in the splash opens when the stored number is unknown (PhoneNumberActivity): the code sent
 * to the number typed signs the user in, and the main screen then opens in a new task.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PhoneNumberTest {
    @Before
    public void signedOut() {
        // This runs before each test, so the sign-in starts from a signed-out user.
        Launcher.signOut();
    }

    @Test
    public void signInThenTheMainScreenOpens() {
        Application app = RuntimeEnvironment.getApplication();
        Activity phone = Launcher.start(new Intent(app, PhoneNumberActivity.class));
        ((EditText) phone.findViewById(R.id.edtPhone)).setText("0912345678");
        phone.findViewById(R.id.btnContinue).performClick();
        // This is the intent the number screen started after Continue was clicked; null would mean
        // no code screen was requested.
        Intent otpIntent = Launcher.nextStarted(app, phone);
        assertNotNull(otpIntent);
        OTPActivity otp = (OTPActivity) Launcher.start(otpIntent);
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0912345678"));
        // Typing the code is the only step, so the test waits for the code screen to finish
        // itself.
        until(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        // Robolectric passes no result between activities by itself, so the code screen's result
        // is handed to the number screen here; this is what makes it start the main screen.
        shadowOf(phone).receiveResult(otpIntent, Activity.RESULT_OK, null);
        Intent main = shadowOf(phone).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
