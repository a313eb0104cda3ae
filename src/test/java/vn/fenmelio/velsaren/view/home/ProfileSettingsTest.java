/*
 * Hosts UserProfileFragment in a bare FragmentActivity, clicks the row labelled with the
 * address_list string and reads the intents the host started. The signed-in test expects
 * AddressActivity at once with OpenAddressBook set. The guest test expects LoginActivity first. It
 * then posts EventLoginSuccess(0) on EventBus2 and waits for the delayed AddressActivity start.
 */
package vn.fenmelio.velsaren.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.EventBus2;
import app.event.EventLoginSuccess;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The profile tab's settings (UserProfileFragment; MainActivity, its host, can't run behind the signature
 * check, so a plain activity hosts it): a signed-in user's tap on the address list opens the address book
 * at once; only a guest is sent to sign in first (the action then runs after the login, RunnableDispatcher
 * kind 0).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProfileSettingsTest {
    /**
     * Set by tapTheAddressList and read afterwards for the started intents, so each test must call
     * that method first.
     */
    private FragmentActivity host;

    /** Opens the profile tab and taps its address-list setting. */
    private void tapTheAddressList() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = new UserProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        String label = host.getString(R.string.address_list);
        // The label comes from resources so the lookup matches the shown text; the row is waited
        // for because the settings list fills after the view is made.
        until(() -> Launcher.row(tab.requireView(), label) != null);
        Launcher.row(tab.requireView(), label).performClick();
        Launcher.idle();
    }

    private void theAddressBookOpens(Intent next) {
        assertEquals("vn.fenmelio.velsaren.view.address.AddressActivity", next.getComponent().getClassName());
        // false is the fallback, so true proves the extra was set.
        assertTrue(next.getBooleanExtra("OpenAddressBook", false));
    }

    @Test
    public void aSignedInUsersTapOpensTheAddressBook() {
        Launcher.signIn("token-1");
        tapTheAddressList();
        // getNextStartedActivity removes the intent it returns, so each start is read only once.
        theAddressBookOpens(Shadows.shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aGuestSignsInFirstAndTheAddressBookOpensAfter() {
        Launcher.signOut();
        tapTheAddressList();
        Intent login = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.login.LoginActivity", login.getComponent().getClassName());

        // Posting a login success with kind 0 releases the action held since the tap.
        EventBus2.onNext(new EventLoginSuccess(0));
        // peek leaves the intent in place, so the wait doesn't consume what getNextStartedActivity
        // reads next; the LoginActivity intent was already taken above.
        until(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        theAddressBookOpens(Shadows.shadowOf(host).getNextStartedActivity());
    }
}
