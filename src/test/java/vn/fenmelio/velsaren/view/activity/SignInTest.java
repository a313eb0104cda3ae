/*
 * Tests the whole sign-in path and the account deletion's code step against StubServer. codeSentTo
 * fills LoginActivity's phone field, presses Continue and starts the OTP screen that press fires.
 * signedInAs waits for that screen to finish, then checks the result, that the code is used up,
 * and the phone and name kept in UserPreferences. The single test signs in first with a seeded
 * real number, then with the demo number, then opens the deletion step. The deletion step depends
 * on the demo session the earlier steps leave, so the steps must run in order.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.ui.dialog.DeleteAccountWarningTest;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * Sign-in on demand: LoginActivity has the code sent by SMS to the number typed and hands it on as typed;
 * OTPActivity names the number it went to (+84 and the number without its trunk 0), takes the code and signs
 * in, keeping the number with its 0. On the demo number the code is offered ("Set Code"), on the sign-in and
 * on the account deletion's code step, which reads the kept number.
 */
@RunWith(SettlingRunner.class)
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
        // A null intent means the Continue press started nothing.
        Intent otp = Launcher.nextStarted(app, login);
        assertNotNull("LoginActivity opened nothing", otp);
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        return (OTPActivity) Launcher.start(otp);
    }

    /** Waits for the demo number's offer of the code, checks it names the code and takes it with "Set Code". */
    private static void setTheOfferedCode(Activity activity, String code) {
        // The offer shows up asynchronously, so the test polls for a row with that text before it
        // reads or clicks it.
        until(() -> Launcher.row(activity.getWindow().getDecorView(), "Set Code") != null);
        assertTrue(Launcher.visibleTexts(activity).contains("OTP: " + code));
        Launcher.row(activity.getWindow().getDecorView(), "Set Code").performClick();
        // Set Code must copy the offered code into the PIN field.
        assertEquals(code, ((EditText) activity.findViewById(R.id.pinEntryView)).getText().toString());
    }

    private static void signedInAs(OTPActivity otp, String phone, String name) {
        // Waits for the OTP screen to finish after the code is typed, then checks the result OK
        // and that StubServer holds no code for the number any more, i.e. the code was consumed.
        // It also checks the profile now counts as complete and that the stored phone and name
        // match, with the phone kept exactly as typed, leading 0 included.
        until(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertNull(StubServer.sentOtp(phone));
        assertTrue(UserPreferences.hasRequiredProfile());
        assertEquals(phone, UserPreferences.getPhone());
        assertEquals(name, UserPreferences.getFullname());
    }

    @Test
    public void signInWithTheCodeSentBySmsAndTheDemoNumbersOfferedCode() {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = Launcher.start(new Intent(app, LoginActivity.class));
        // Continue with no number must show the "enter the phone number" error, start nothing and
        // send no code.
        login.findViewById(R.id.btnContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_the_phone_number), ((EditText) login.findViewById(R.id.edtPhone)).getError().toString());
        assertNull(Launcher.nextStarted(app, login));
        assertNull(StubServer.sentOtp(""));

        // Adds the customer first, so this number is known and the code signs in straight away,
        // with no registration step.
        StubServer.collection("customers").add(JsonParser.parseString("{\"id\": 31, \"phone\": \"0936555777\", \"countryCode\": \"84\","
                + " \"name\": \"Phạm Thu Hà\", \"genderCode\": \"Female\", \"dob\": \"1992-03-08T00:00:00\", \"mustUpdateProfile\": false}"));
        OTPActivity otp = codeSentTo("0936555777");
        // The intro drops the trunk 0 and adds +84: "0936555777" becomes "+84936555777".
        assertEquals("Enter the code just sent to +84936555777,", ((TextView) otp.findViewById(R.id.tvIntro)).getText().toString());
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0936555777"));
        // A real number is never offered its code.
        assertFalse(Launcher.visibleTexts(otp).contains("Set Code"));
        signedInAs(otp, "0936555777", "Phạm Thu Hà");

        OTPActivity demo = codeSentTo("0000000000");
        // For the demo number "0000000000", one leading 0 is dropped, giving "+84000000000".
        assertEquals("Enter the code just sent to +84000000000,", ((TextView) demo.findViewById(R.id.tvIntro)).getText().toString());
        setTheOfferedCode(demo, StubServer.sentOtp("0000000000"));
        signedInAs(demo, "0000000000", "Demo");

        // Uses the demo session signed in above; the deletion step asks for a new code for the
        // same number.
        FragmentActivity delete = DeleteAccountWarningTest.toTheCodeStep();
        until(() -> StubServer.sentOtp("0000000000") != null);
        // The instruction shows the kept number with its 0, not the +84 form.
        assertTrue(((TextView) delete.findViewById(R.id.tvInstruction)).getText().toString().contains(" 0000000000,"));
        setTheOfferedCode(delete, StubServer.sentOtp("0000000000"));
        // Taking the offered code must use it up, so StubServer's pending code for the number goes
        // away.
        until(() -> StubServer.sentOtp("0000000000") == null);
    }
}
