/*
 * Prints what a cold start shows instead of asserting anything. If StartRunner recorded a refusal,
 * it prints that reason and stops. Otherwise it prints the activity reached after at most three
 * follow-on starts, with every visible text on it.
 */
package vn.fenmelio.velsaren;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The program's start (README): `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * Robolectric creates VelsaRenApplication from the manifest; this then starts the launcher activity,
 * follows what the app starts next and prints what shows (no screenshot: PhoneWalkTest draws the
 * screens). On this unsigned install the signing
 * check refuses in Application.onCreate, and that is what it prints.
 */
@RunWith(StartRunner.class)
public class AppStart {
    @Test
    public void start() {
        // StartRunner leaves the refusal under this system property; when it is set, no activity
        // is launched.
        Object refused = System.getProperties().get(StartRunner.REFUSED);
        if (refused != null) {
            System.out.println("START: VelsaRenApplication did not start: " + refused);
            return;
        }
        Launcher.startBackend();
        // launch(3) builds the launcher activity and follows at most three more starts, so up to
        // four activities.
        Activity shown = Launcher.launch(3);
        System.out.println("START: showing " + shown.getClass().getName());
        for (String text : Launcher.visibleTexts(shown)) System.out.println("  text: " + text);
    }
}
