/*
 * Checks sign-in and session rules against the stub backend. Each test starts the backend and
 * clears the stored session. Two tests run the OTP screen obtained from SignInTest.codeSentTo and
 * type a code into its pin entry. One works at the HTTP level, getting a real token from the stub
 * and sending it through AuthInterceptor. Two drive PinViewModel directly and wait on its
 * LiveData.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static vn.fenmelio.velsaren.view.activity.SignInTest.codeSentTo;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api2.AuthInterceptor;
import app.event.UserPreferences;
import com.google.gson.JsonParser;
import stubserver.StubServer;
import util.PasswordUtil;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.TokenExpired;
import vn.fenmelio.velsaren.view.pin.PinViewModel;

/** The rules sign-in, the session and the PIN gate rest on. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AuthRulesTest {
    private Application app;

    @Before
    public void signedOut() {
        Launcher.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserPreferences.prefs = null;
        UserPreferences.init(app);
        // Clearing the session makes every test start signed out; tests that need a user set a
        // token themselves.
        UserPreferences.clearSession();
    }

    @Test
    public void aWrongCodeCountsAsAFailedAttemptAndSignsNobodyIn() {
        OTPActivity otp = codeSentTo("0912345678");
        // The wrong code is whichever of two fixed codes differs from the one the stub sent, so it
        // can never match by chance: if the stub sent 000000, the test types 111111.
        String wrong = "000000".equals(StubServer.sentOtp("0912345678")) ? "111111" : "000000";
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(wrong);
        // Typing the full code triggers verification; the wait ends once the attempt counter
        // moves, and the count must then be exactly 1.
        until(() -> otp.attemptCount > 0);
        assertEquals(1, otp.attemptCount);
        assertEquals("Wrong code, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.isFinishing());
        assertNull(UserPreferences.getToken());
    }

    @Test
    public void aNumberTheServerDoesNotKnowGoesToRegistration() {
        OTPActivity otp = codeSentTo("0987000111");
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0987000111"));
        // A correct code for a number the stub does not know starts registration, and the OTP
        // screen stays open.
        Intent next = Launcher.nextStarted(app, otp);
        assertNotNull(next);
        assertEquals(RegisterUserActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void anExpiredSessionRaisesTokenExpired() throws Exception {
        // The base URL comes from the velsaren.api.baseUrl property and must end in a slash, since
        // paths are appended to it directly.
        String base = System.getProperty("velsaren.api.baseUrl");
        OkHttpClient plain = new OkHttpClient();
        // Asking for verification first makes the stub issue a code for the number. The token call
        // then trades that code for an access token, which is stored where the interceptor built
        // on the app can find it.
        plain.newCall(new Request.Builder().url(base + "v1/sso/sms/verify_phone_number")
                .post(RequestBody.create("{\"phone\":\"0912345678\"}", MediaType.get("application/json"))).build()).execute().close();
        try (Response r = plain.newCall(new Request.Builder().url(base + "v1/sso/connect/token").post(new FormBody.Builder()
                .add("phone_number", "0912345678").add("verification_token", StubServer.sentOtp("0912345678")).build()).build()).execute()) {
            UserPreferences.setToken(JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("value").get("access_token").getAsString());
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(app)).build();
        Request profile = new Request.Builder().url(base + "v1/Customers/profile").build();
        // The first profile call has to succeed with the fresh token before expiry is tested.
        try (Response r = client.newCall(profile).execute()) {
            assertEquals(200, r.code());
        }

        // After the stub expires all tokens, the same request is expected to throw TokenExpired
        // from inside execute. That is why the call is wrapped in try instead of having its
        // response code checked.
        StubServer.expireTokens();
        try {
            client.newCall(profile).execute().close();
            fail("a 401 must raise TokenExpired");
        } catch (TokenExpired expected) {
            // TokenExpiredHandler turns this into a logout
        }
    }

    @Test
    public void withoutAPinTheHomeTabOffersToCreateOne() {
        UserPreferences.setToken("token-1");
        PinViewModel vm = new PinViewModel(app);
        vm.fetchPinInfo();
        // Waits for either outcome, so a failed fetch ends the wait and is reported by the
        // assertNull instead of a timeout.
        until(() -> vm.getPinInfo().getValue() != null || vm.getError().getValue() != null);
        assertNull(vm.getError().getValue());
        assertEquals(Boolean.FALSE, vm.getPinInfo().getValue().getHasPin());
    }

    @Test
    public void aWrongPinIsRefusedAsAPinCheckFailure() {
        UserPreferences.setToken("token-1");
        // The PIN is encoded by PasswordUtil and lower-cased with Locale.ROOT, so the same digits
        // give the same string under any default locale.
        String pin = PasswordUtil.encode("246810").toLowerCase(Locale.ROOT);
        PinViewModel vm = new PinViewModel(app);
        vm.addPIN(new vn.fenmelio.velsaren.view.pin.NewPin(pin, pin));
        // A PIN is created first so the later check has one to compare against.
        until(() -> vm.getResult().getValue() != null);
        // errorWhat is set to 1 before the check. A refused PIN shows up either as pin info with
        // verifySuccess false, or as an error whose path has changed errorWhat to 0, and the test
        // accepts either.
        vm.setErrorWhat(1);
        vm.checkVerifyPin(PasswordUtil.encode("135790").toLowerCase(Locale.ROOT));
        until(() -> vm.getError().getValue() != null || vm.getPinInfo().getValue() != null);
        if (vm.getPinInfo().getValue() != null) {
            assertFalse(vm.getPinInfo().getValue().getVerifySuccess());
        } else {
            assertEquals(0, vm.getErrorWhat());
        }
    }
}
