/*
 * Checks UserPreferences against a store opened again before each test. A profile counts as
 * complete only once a token is added to the country code and phone. clearSession removes the
 * token and resets the phone and the payment account status to empty strings. clearSession also
 * makes the service check due again.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.SettlingRunner;

/**
 * The session rules that the start (SplashActivity checks hasRequiredProfile before checkUser) and the
 * login gates rest on. Runs on the framework Application while VelsaRenApplication.kt is still in
 * excluded-sources.txt.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SessionRulesTest {
    @Before
    public void openStore() {
        // The static field is cleared first so that no test starts with the store the previous
        // test left behind.
        UserPreferences.prefs = null;
        UserPreferences.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profileNeedsCountryCodePhoneAndTokenAndLogoutDropsIt() {
        UserPreferences.prefs.edit().putString("country.code.key", "+84").putString("phone.key", "0912345678").apply();
        assertFalse(UserPreferences.hasRequiredProfile());
        UserPreferences.setToken("token-1");
        assertTrue(UserPreferences.hasRequiredProfile());

        UserPreferences.clearSession();
        assertFalse(UserPreferences.hasRequiredProfile());
        assertNull(UserPreferences.getToken());
        assertEquals("", UserPreferences.getPhone());
        assertEquals("", UserPreferences.getPaymeAccountStatus());
    }

    @Test
    public void serviceCheckIsDueAfterLogoutAndNotRightAfterACheck() {
        // A check recorded with the current time is not yet due. Here, only clearSession makes it
        // due again.
        UserPreferences.setMkserviceCheck(System.currentTimeMillis(), true);
        assertFalse(UserPreferences.isMkserviceCheckDue());
        UserPreferences.clearSession();
        assertTrue(UserPreferences.isMkserviceCheckDue());
    }
}
