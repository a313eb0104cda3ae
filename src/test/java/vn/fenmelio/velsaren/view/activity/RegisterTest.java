/*
 * Follows a first sign-in with a number StubServer has no customer for. The code StubServer
 * recorded as sent is typed into the OTP screen, which then starts the registration screen. Next
 * with no name must set an error and leave the customers collection unchanged. With a name and a
 * birth date, the registration screen must finish with RESULT_OK, add exactly one customer and
 * save the name in UserPreferences. The test hands that result back to the OTP screen by hand,
 * which must then finish with RESULT_OK.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * A first sign-in with a number the server does not know: OTPActivity opens RegisterUserActivity;
 * without a name nothing is sent; with one the customer is registered, and the OTP screen then
 * completes the login.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RegisterTest {
    @Before
    public void signedOut() {
        Launcher.signOut();
    }

    @Test
    public void aNewNumberRegistersAndSignsIn() {
        Application app = RuntimeEnvironment.getApplication();
        OTPActivity otp = SignInTest.codeSentTo("0987000111");
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0987000111"));
        Intent next = Launcher.nextStarted(app, otp);
        assertNotNull(next);
        Activity register = Launcher.start(next);
        JsonArray customers = StubServer.collection("customers");
        // The size is taken before any click, so the later checks count only this test's addition,
        // whatever the collection started with.
        int before = customers.size();

        register.findViewById(R.id.btnNext).performClick();
        // Idling the main looper lets the click's validation run before the error is read.
        ShadowLooper.idleMainLooper();
        assertNotNull(((EditText) register.findViewById(R.id.edtName)).getError());
        // The empty name is rejected on the device: the collection did not grow.
        assertEquals(before, customers.size());

        ((EditText) register.findViewById(R.id.edtName)).setText("Lê Văn Bình");
        ((EditText) register.findViewById(R.id.edtDob)).setText("1990-05-02");
        register.findViewById(R.id.btnNext).performClick();
        // The registration call answers asynchronously, so the test waits for the screen to finish
        // before it reads the result.
        until(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(before + 1, customers.size());
        // The new customer is appended, so it sits at the old size's index.
        JsonObject added = customers.get(before).getAsJsonObject();
        assertEquals("Lê Văn Bình", added.get("name").getAsString());
        assertEquals("Lê Văn Bình", UserPreferences.getFullname());

        assertFalse(otp.isFinishing());
        // Robolectric does not pass a finished activity's result back to the one that started it,
        // so the result is delivered to the OTP screen with the same intent it fired.
        shadowOf(otp).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
    }
}
