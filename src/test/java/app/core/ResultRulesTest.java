/*
 * Checks how call outcomes travel through ResultUnwrapper and the Rx error path when the server
 * rejects the session. The first test signs in against the stub server, replaces the default
 * uncaught-exception handler with a recording one and expires the tokens. It then makes one Rx
 * call and one suspend call, and each must deliver exactly one TokenExpired-shaped throwable to
 * that handler. The second test checks that a CancellationException thrown inside the unwrapped
 * call propagates unchanged. The handler saved when the instance is created is put back after each
 * test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api2.ApiProvider;
import app.call.tasks.FunctionConsumer;
import app.event.UserPreferences;
import app.result.NetworkErrorResult;
import com.google.gson.JsonParser;
import core.RxErrorHandler;
import customer.CheckUserViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.exception.TokenExpired;

/**
 * How a call's outcome reaches the app: ResultUnwrapper's states, and the 401 of an expired session,
 * which no state may swallow: it must reach the thread's uncaught-exception handler as TokenExpired
 * itself or as its immediate cause, the two forms TokenExpiredHandler (installed after the signing
 * check, with the Rx error handler) turns into a logout.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ResultRulesTest {
    /**
     * Captured when the instance is created, before any test replaces it, so restoreHandlers can
     * put it back.
     */
    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandlers() {
        Thread.setDefaultUncaughtExceptionHandler(before);
        // Clearing the Rx handler keeps this test's setup from reaching later tests.
        RxErrorHandler.setHandler(null);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void anExpiredSessionReachesTheThreadsHandlerFromRxAndSuspendCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signInOnTheStandIn(app, "0912345678");
        // What VelsaRenApplication.onCreate sets after the signature check (its TokenExpiredHandler is
        // stood for by the recording handler).
        RxErrorHandler.setHandler(new FunctionConsumer(0, androidx.lifecycle.a1_2.w));
        // A copy-on-write list, because the handler may be called from a background thread while
        // the test thread polls the list.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        // From here on, the server rejects the token the session holds.
        StubServer.expireTokens();

        // This request goes through the Rx path; its error must reach the recording handler.
        new CheckUserViewModel(app).checkUser(1, UserPreferences.getToken());
        until(() -> !uncaught.isEmpty());
        // Exactly one, so the expiry is neither lost nor reported twice.
        assertEquals(1, uncaught.size());
        assertTrue(String.valueOf(uncaught.get(0)), readsAsTokenExpired(uncaught.get(0)));

        uncaught.clear();
        // runBlocking runs the suspend unwrap from Java; the raw casts bridge the Kotlin lambda
        // and continuation types.
        Object state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ResultUnwrapper.INSTANCE.unwrap(
                (Function1) k -> ApiProvider.provideApi(app).getRetailProduct(1, (Continuation) k), (Continuation) c));
        // The suspend path still gives the caller a state, the network-error singleton, while the
        // expiry itself goes to the handler separately.
        assertSame(NetworkErrorResult.INSTANCE, state);
        until(() -> !uncaught.isEmpty());
        assertEquals(1, uncaught.size());
        assertTrue(String.valueOf(uncaught.get(0)), readsAsTokenExpired(uncaught.get(0)));
    }

    /** A call whose screen has gone (its scope cancelled) gives no state: the cancellation goes on. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aCancelledCallGivesNoState() throws Exception {
        try {
            Object state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ResultUnwrapper.INSTANCE.unwrap(
                    (Function1) k -> {
                        // Thrown the same way a suspend call throws when its scope is cancelled.
                        throw new CancellationException("screen closed");
                    }, (Continuation) c));
            // Any returned value, even null, fails the test.
            fail("a cancelled call gave " + state);
        } catch (CancellationException expected) {
            // The unchanged message shows that the original cancellation reached the caller.
            assertEquals("screen closed", expected.getMessage());
        }
    }

    private static boolean readsAsTokenExpired(Throwable e) {
        // Accepts the exception itself or its direct cause only; a TokenExpired nested two levels
        // deep does not count.
        return e instanceof TokenExpired || e.getCause() instanceof TokenExpired;
    }

    /** A session as sign-in leaves it: the token the stand-in issued for the phone's SMS code. */
    private static void signInOnTheStandIn(Application app, String phone) throws Exception {
        // Signs out first, so the token set below is the only session.
        Launcher.signOut();
        // Stores the country code and phone the way sign-in leaves them. apply() makes the values
        // visible in memory at once and writes them to disk in the background.
        UserPreferences.prefs.edit().putString("country.code.key", "+84").putString("phone.key", phone).apply();
        String base = System.getProperty("velsaren.api.baseUrl");
        // A new OkHttpClient has no interceptors, so these two sign-in calls carry no old token.
        OkHttpClient plain = new OkHttpClient();
        // The verify call makes the server issue an SMS code, which sentOtp then reads back. This
        // response is closed without being read.
        plain.newCall(new Request.Builder().url(base + "v1/sso/sms/verify_phone_number").post(RequestBody.create(
                "{\"phone\":\"" + phone + "\"}", MediaType.get("application/json"))).build()).execute().close();
        // Exchanges the phone number and that code for a token; try-with-resources closes the
        // response.
        try (Response r = plain.newCall(new Request.Builder().url(base + "v1/sso/connect/token").post(new FormBody.Builder()
                .add("phone_number", phone).add("verification_token", StubServer.sentOtp(phone)).build()).build()).execute()) {
            // The access token sits under value in the response body.
            UserPreferences.setToken(JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("value").get("access_token").getAsString());
        }
    }
}
