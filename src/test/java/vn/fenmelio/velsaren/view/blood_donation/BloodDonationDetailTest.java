/*
 * Opens a donation's detail screen with the extra a notification puts and checks that the
 * donation's fields reach the screen. The wait is on the certificate code because it only appears
 * once the donation has loaded. The other texts are then read from one visible-text snapshot.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** A blood donation opened from its notification (DetailBloodDonationActivity showing BloodDonationInfoFragment). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BloodDonationDetailTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theDonationShowsWhereItWentAndItsCertificate() {
        // As NotificationNavigator opens it for a "blood_donation_id" push.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailBloodDonationActivity.class);
        // The id goes under the key "detail.blood", the same key the donation list's row click
        // puts.
        intent.putExtra("detail.blood", 1);
        Activity activity = Launcher.start(intent);
        until(() -> Launcher.visibleTexts(activity).contains("HM-0001"));

        List<String> texts = Launcher.visibleTexts(activity);
        // Each failure message prints every visible text, so a missing value can be told apart
        // from one shown differently.
        assertTrue(texts.toString(), texts.contains("Viện Huyết học"));
        assertTrue(texts.toString(), texts.contains("Điểm hiến máu Quận 1"));
        assertTrue(texts.toString(), texts.contains("HM-0001"));
        assertTrue(texts.toString(), texts.contains("O+"));
    }
}
