/*
 * Runs the PIN view model through its three backend calls in order. addPIN stores the PIN's
 * lowercased hash, fetchPinInfo shows that a PIN now exists, and checkVerifyPin is called with the
 * same hash. Each answer arrives through LiveData, so the test waits on the value after every
 * call.
 */
package vn.fenmelio.velsaren.view.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import util.PasswordUtil;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/**
 * The PIN that guards records and the health profile: PinInputActivity creates it, FlowablePin /
 * UpdatePinActivity read whether there is one, PinInputDialog checks a typed PIN (all as SHA-256 hex).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PinTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void createThePinThenUnlockWithIt() {
        String pin = PasswordUtil.encode("246810").toLowerCase(Locale.getDefault());
        PinViewModel vm = new PinViewModel(RuntimeEnvironment.getApplication());
        vm.addPIN(new NewPin(pin, pin));
        // getResult turns true only after the stub has stored the PIN, so fetchPinInfo below must
        // not run before this wait.
        until(() -> Boolean.TRUE.equals(vm.getResult().getValue()));
        assertEquals(Boolean.TRUE, vm.getResult().getValue());

        vm.fetchPinInfo();
        until(() -> vm.getPinInfo().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getPinInfo().getValue().getHasPin());

        // pinInfo is cleared first because checkVerifyPin answers through the same LiveData;
        // without this the wait below would pass at once on the earlier fetch result.
        vm.getPinInfo().setValue(null);
        vm.checkVerifyPin(pin);
        until(() -> vm.getPinInfo().getValue() != null);
        assertTrue(vm.getPinInfo().getValue().getVerifySuccess());
    }
}
