/*
 * Checks which screen SplashActivity opens once it has loaded from StubServer, and what it saves
 * along the way. Before each test the device is signed out and marked as having chosen its
 * language and read the intro. Tests then change one thing: the launch image URL, the intro flag,
 * stored credentials, a customer's profile flag, or the params. opened() starts the splash and
 * returns the class of the screen it starts. The retry test makes the params call fail and polls
 * for the error dialog. It then clears the failure and closes the dialog, which must run the start
 * again.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.ui.dialog.ErrorInfoDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.intro.IntroActivity;

/**
 * The launcher screen loads the params and the app theme from the backend, then leads to the main
 * screen (after its animation) on a device that has chosen its language and read the intro.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SplashTest {
    @Before
    public void returningDevice() {
        Launcher.signOut();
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

    /** Starts the splash and returns the class name of the screen it opens (fails if none). */
    private static String opened() {
        Application app = RuntimeEnvironment.getApplication();
        // The next started intent is read right after the start, so the splash must have finished
        // its loading by then.
        Intent next = Launcher.nextStarted(app, Launcher.start(new Intent(app, SplashActivity.class)));
        assertNotNull("SplashActivity opened nothing", next);
        return next.getComponent().getClassName();
    }

    private static void signIn(String phone) {
        // Writes the country code, phone and token that a past login leaves, so the splash treats
        // the device as signed in.
        UserPreferences.prefs.edit().putString("country.code.key", "84").putString("phone.key", phone).commit();
        UserPreferences.setToken("tok-splash");
    }

    @Test
    public void aLaunchImageThatFailsToLoadStillLeadsToTheMainScreen() {
        // Points the launch image at a URL the test expects to fail; the splash must still move on
        // to the main screen.
        StubServer.collection("theming").get(0).getAsJsonObject().add("themeConfig",
                JsonParser.parseString("{'launchScreenURL': 'http://127.0.0.1:1/launch.png'}"));
        assertEquals(MainActivity.class.getName(), opened());
    }

    @Test
    public void anUnreadIntroIsShownFirst() {
        UserPreferences.prefs.edit().putBoolean("read_intro", false).commit();
        assertEquals(IntroActivity.class.getName(), opened());
    }

    @Test
    public void aSignedInUserIsCheckedAndTheProfileSaved() {
        signIn("0912345678");
        assertEquals(MainActivity.class.getName(), opened());
        // The name and gender come from StubServer's customer for that number; the token must stay
        // as it was.
        assertEquals("Nguy\u1ec5n V\u0103n An", UserPreferences.getFullname());
        assertEquals("Male", UserPreferences.prefs.getString("gender", null));
        assertEquals("tok-splash", UserPreferences.getToken());
    }

    @Test
    public void aProfileToUpdateDropsTheToken() {
        // With mustUpdateProfile set, the check clears the stored token, but the splash still
        // opens the main screen.
        StubServer.collection("customers").get(0).getAsJsonObject().addProperty("mustUpdateProfile", true);
        signIn("0912345678");
        assertEquals(MainActivity.class.getName(), opened());
        assertNull(UserPreferences.getToken());
    }

    @Test
    public void aNumberTheServerDoesNotKnowAsksForThePhoneNumber() {
        signIn("0999999999");
        // Credentials for a number StubServer has no customer for send the user to
        // PhoneNumberActivity.
        assertEquals(PhoneNumberActivity.class.getName(), opened());
    }

    @Test
    public void theParamsRaiseTheUpdateFlags() {
        for (JsonElement p : StubServer.collection("params")) {
            String value = p.getAsJsonObject().get("objectValue").getAsString();
            // A displayName of "1" on the IsUpdate and IsForce params is what the splash turns
            // into the update flags.
            if (value.equals("IsUpdate") || value.equals("IsForce")) p.getAsJsonObject().addProperty("displayName", "1");
        }
        // Forced false first, so the assertion below shows the splash set it rather than an
        // earlier test.
        UserPreferences.prefs.edit().putBoolean("is_force_update", false).commit();
        opened();
        assertTrue(UserPreferences.prefs.getBoolean("is_show_app_update", false));
        assertTrue(UserPreferences.prefs.getBoolean("is_force_update", false));
    }

    @Test
    public void failedParamsOfferARetryThatRunsTheStartAgain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.collection("params").add(JsonNull.INSTANCE); // the params call fails with a 500
        FragmentActivity splash = (FragmentActivity) Launcher.start(new Intent(app, SplashActivity.class));
        List<Fragment> dialogs = new ArrayList<>();
        // The failing call and its dialog come asynchronously; the loop tries up to 100 times with
        // a 30 ms sleep between tries (about 3 s), and stops as soon as a dialog shows.
        for (int i = 0; i < 100 && dialogs.isEmpty(); i++) {
            Launcher.idle();
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof ErrorInfoDialog) dialogs.add(f);
            }
            if (dialogs.isEmpty()) Thread.sleep(30);
        }
        assertEquals("one retry dialog", 1, dialogs.size());
        // While the params fail, the splash opens no screen.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        // Removing the null element lets the params call succeed on the retry.
        StubServer.collection("params").remove(JsonNull.INSTANCE);
        // The dialog hands its callback on from the close icon only.
        dialogs.get(0).requireView().findViewById(R.id.imgCloseDialog).performClick();
        Intent next = Launcher.nextStarted(app, splash);
        assertNotNull("the retry opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
