/*
 * Signs out before each test and checks when HealthRecordViewModel.loadHomeData posts a new
 * countLive value. The test keeps the first guest result, calls again and expects the very same
 * object. It then sets a token and expects a new SuccessResult.
 */
package app.viewmodel;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.SuccessResult;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** The rules the home tab rests on. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeRulesTest {
    @Before
    public void signedOut() {
        Launcher.signOut();
    }

    /** HomeFragment calls loadHomeData on every resume: only a change of sign-in state reloads. */
    @Test
    public void theHomeReloadsOnlyWhenTheSignInStateChanges() {
        HealthRecordViewModel vm = new HealthRecordViewModel(RuntimeEnvironment.getApplication());
        vm.loadHomeData();
        until(() -> vm.countLive.getValue() instanceof SuccessResult);
        Object guestHome = vm.countLive.getValue();
        assertTrue(String.valueOf(guestHome), guestHome instanceof SuccessResult);

        vm.loadHomeData();
        // Gives a new value 500 to appear when none is expected, so the wait runs out. The
        // assertSame after it is what proves the second call posted nothing new.
        until(() -> vm.countLive.getValue() != guestHome, 500);
        assertSame(guestHome, vm.countLive.getValue());

        // A token makes the user signed in, which is the change that must make the next call
        // reload.
        UserPreferences.setToken("token-1");
        vm.loadHomeData();
        until(() -> vm.countLive.getValue() instanceof SuccessResult && vm.countLive.getValue() != guestHome);
        assertNotSame(guestHome, vm.countLive.getValue());
        assertTrue(vm.countLive.getValue() instanceof SuccessResult);
    }
}
