package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;

/**
 * The launcher screen loads the params and the app theme from the backend, then leads to the main
 * screen (after its animation) on a device that has chosen its language and read the intro.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashTest {
    @Before
    public void returningDevice() {
        Launcher.startBackend();
        UserPreferences.prefs = null;
        UserPreferences.init(RuntimeEnvironment.getApplication());
        UserPreferences.clearSession();
        // The language was chosen and the intro read on an earlier start (a first start sets the
        // language through the LocaleManager that VelsaRenApplication makes after the signing check).
        UserPreferences.prefs.edit().putBoolean("select_language", true).putBoolean("read_intro", true).commit();
    }

    @Test
    public void theSplashLeadsToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Launcher.start(new Intent(app, SplashActivity.class));
        Intent next = Launcher.nextStarted(app, splash);
        assertNotNull("SplashActivity opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
