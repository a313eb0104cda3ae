/*
 * Checks how RegisterBriveVelViewModel loads doctor specialties, using the shared fetch helper.
 * One test loads twice against the stub server; the other loads with the server stopped. Each test
 * signs in and builds a new view model on the Robolectric application.
 */
package app.brivevel.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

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

/** The rules the instant consultation's first step rests on: a reload replaces the list, a failed load shows none. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BriveVelRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    /**
     * Starts the load and advances the main looper 300 ms so delayed posts can fire. It then waits
     * for either end state and returns whichever the status holds: a SuccessResult or the
     * network-error singleton.
     */
    private static PaymentState fetch(RegisterBriveVelViewModel vm) {
        vm.fetchDoctorSpecialties();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        until(() -> vm.getStatus().getValue() instanceof SuccessResult || vm.getStatus().getValue() == NetworkErrorResult.INSTANCE);
        return vm.getStatus().getValue();
    }

    @Test
    public void aReloadReplacesTheSpecialtiesInsteadOfAddingToThem() {
        RegisterBriveVelViewModel vm = new RegisterBriveVelViewModel(app);
        // The first load's result is ignored. The second fetch runs as the assertion's message
        // argument, which Java evaluates before assertTrue checks the status. A count of 9
        // therefore means one load's worth, not two appended together.
        fetch(vm);
        assertTrue(String.valueOf(fetch(vm)), vm.getStatus().getValue() instanceof SuccessResult);
        assertEquals(9, vm.getDoctorSpecialties().size());
    }

    @Test
    public void withTheBackendDownNoSpecialtiesShowAndTheErrorIsANetworkOne() {
        StubServer.stop();
        RegisterBriveVelViewModel vm = new RegisterBriveVelViewModel(app);
        // assertSame works because NetworkErrorResult is a single shared INSTANCE, and the helper
        // returns exactly that object when the server is down.
        assertSame(NetworkErrorResult.INSTANCE, fetch(vm));
        assertTrue(vm.getDoctorSpecialties().isEmpty());
    }
}
