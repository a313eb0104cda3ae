/*
 * Checks the PaymentState that CheckBriveVelViewModel.runCheck posts. It is zero when the backend
 * has no current order, the order's mkServiceInvId when one is marked current, and the shared
 * NetworkErrorResult when the backend is stopped. The check helper runs the call, advances the
 * main looper and then polls for the state.
 */
package brivevel.check;

import static vn.fenmelio.velsaren.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** CheckBriveVelActivity: a call still going on is resumed instead of a new one started. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CheckBriveVelTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    private static PaymentState check(CheckBriveVelViewModel vm) {
        vm.runCheck();
        // Advances the main looper by 300 ms so that work the check schedules on it within that
        // time runs before the poll.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        until(() -> vm.getState().getValue() != null);
        return vm.getState().getValue();
    }

    @Test
    public void aCallStillGoingOnIsFoundAndNoneGivesZero() {
        // Each check gets a new view model, so the second result cannot be a value the first one
        // still holds. 0L is the result when no order is current.
        assertEquals(new SuccessResult(0L), check(new CheckBriveVelViewModel(app)));
        StubServer.collection("briveVelOrders").add(JsonParser.parseString(
                "{\"id\": 1, \"mkServiceInvId\": 501, \"customerId\": 1, \"isCurrent\": true}"));
        // 501 is the seeded order's mkServiceInvId, which is found because its isCurrent is true.
        assertEquals(new SuccessResult(501L), check(new CheckBriveVelViewModel(app)));
    }

    @Test
    public void withTheBackendDownTheCheckReportsANetworkError() {
        StubServer.stop();
        // Uses assertSame because the network error is the single INSTANCE.
        assertSame(NetworkErrorResult.INSTANCE, check(new CheckBriveVelViewModel(app)));
    }
}
