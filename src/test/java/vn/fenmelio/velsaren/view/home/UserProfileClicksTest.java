/*
 * Adds UserProfileFragment to a bare FragmentActivity through open and clicks its cards. Each
 * outcome is read from the host's next started intent or from the tab's child fragments. Sign-in
 * state is set before open: a signed-in user's tab offers the payment, hotline and more-settings
 * cards, and a guest's tab offers btnNext.
 */
package vn.fenmelio.velsaren.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.home.MoreSettingBottomSheet;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The profile tab's cards (UserProfileFragment, its clicks through app.home.UserProfileClickListener), hosted
 * by a plain activity as in ProfileSettingsTest: a signed-in user's payment card opens the payment guide
 * from the profile tab, the hotline card dials it and the more-settings card opens its sheet; a guest's
 * button opens the sign-in.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class UserProfileClicksTest {

    /**
     * commitNow attaches the tab synchronously, and idle lets its first work finish before the
     * caller clicks anything.
     */
    private static UserProfileFragment open(FragmentActivity host) {
        UserProfileFragment tab = new UserProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Launcher.idle();
        return tab;
    }

    @Test
    public void aSignedInUsersCardsOpenTheirScreens() {
        Launcher.signIn("token-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = open(host);

        tab.requireView().findViewById(R.id.cardPayment).performClick();
        // Each getNextStartedActivity takes its intent off the queue, so the next click's intent
        // is the next one read.
        Intent payment = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.activity.UserPaymentGuideline", payment.getComponent().getClassName());
        // false is the fallback, so true proves the guide was told it came from the profile tab.
        assertTrue(payment.getBooleanExtra("user_profile", false));

        tab.requireView().findViewById(R.id.cardHotline).performClick();
        Intent dial = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with tel: data opens the dialer with the number filled in rather than
        // placing a call.
        assertEquals("tel:0123456789", dial.getDataString());

        tab.requireView().findViewById(R.id.cardMoreSetting).performClick();
        Launcher.idle();
        // The sheet is added to the tab's child manager; after idle the first fragment there must
        // be MoreSettingBottomSheet.
        assertTrue(tab.getChildFragmentManager().getFragments().get(0) instanceof MoreSettingBottomSheet);
    }

    @Test
    public void aGuestsButtonOpensTheSignIn() {
        Launcher.signOut();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = open(host);

        tab.requireView().findViewById(R.id.btnNext).performClick();
        // For a guest the click starts LoginActivity directly, read from the host's queue.
        assertEquals("vn.fenmelio.velsaren.view.login.LoginActivity",
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
