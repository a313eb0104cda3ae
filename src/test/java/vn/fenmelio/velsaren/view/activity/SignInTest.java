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
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * Sign-in on demand: LoginActivity has the code sent by SMS to the number typed, OTPActivity names the number
 * it went to (+84 and the number without its trunk 0), takes the code and signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    @Before
    public void signedOut() {
        Launcher.signOut();
    }

    /** Starts LoginActivity, sends the code to the number and returns the OTP screen it opens. */
    static OTPActivity codeSentTo(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = Launcher.start(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.edtPhone)).setText(phone);
        login.findViewById(R.id.btnContinue).performClick();
        Intent otp = Launcher.nextStarted(app, login);
        assertNotNull("LoginActivity opened nothing", otp);
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        return (OTPActivity) Launcher.start(otp);
    }

    @Test
    public void signInWithTheCodeSentBySms() {
        OTPActivity otp = codeSentTo("0912345678");
        assertEquals("Enter the code just sent to +84912345678,", ((TextView) otp.findViewById(R.id.tvIntro)).getText().toString());
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0912345678"));
        until(otp::isFinishing);

        assertTrue(otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(UserPreferences.hasRequiredProfile());
        assertEquals("Nguyễn Văn An", UserPreferences.getFullname());
    }
}
