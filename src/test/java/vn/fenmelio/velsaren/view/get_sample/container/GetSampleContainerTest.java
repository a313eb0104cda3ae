/*
 * Drives GetSampleContainerActivity through Launcher and checks which page it shows, by the simple
 * class name of the primary navigation fragment inside the nav_host container. Every test starts
 * signed in through the @Before method. The detail and booking intents both use service id 2, and
 * each test waits for the loading page to give way before it asserts. The guest test signs out
 * first, taps Book twice, then signs in and posts the login event, and expects exactly one booking
 * page to be pushed.
 */
package vn.fenmelio.velsaren.view.get_sample.container;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.event.EventBus2;
import app.event.EventLoginSuccess;
import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * GetSampleContainerActivity (from a service tile, the search or a deep link): the loading screen fetches the
 * service, then the detail or, for a booking, the booking steps take its place. A guest's Book opens the login
 * page, and the booking once signed in.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class GetSampleContainerTest {
    @Before
    public void signedIn() {
        // Runs before each test so the screens load for a signed-in user; the guest test undoes
        // this with Launcher.signOut before it starts the activity.
        Launcher.signIn("token-1");
    }

    /**
     * Returns the simple class name of the page on top inside nav_host, or null while that host
     * has no primary navigation fragment yet, which the waits treat as still loading.
     */
    private static String shown(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment top = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return top == null ? null : top.getClass().getSimpleName();
    }

    @Test
    public void theServiceLoadsThenItsDetailOrItsBookingShows() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity detail = (FragmentActivity) Launcher.start(GetSampleContainerActivity.Companion.createDetailIntent(app, 2));
        // Waits past both the unset state (null) and the loading page, so the assertion sees the
        // page that replaced loading rather than a transient one.
        until(() -> shown(detail) != null && !"GetSampleLoadingFragment".equals(shown(detail)));
        assertEquals("ServiceDetailFragment", shown(detail));

        // A second activity with the booking intent for the same service id 2 must land on the
        // booking steps instead of the detail.
        FragmentActivity booking = (FragmentActivity) Launcher.start(GetSampleContainerActivity.Companion.createBookingIntent(app, 2));
        until(() -> shown(booking) != null && !"GetSampleLoadingFragment".equals(shown(booking)));
        assertEquals("BookingServiceFragmentSteps", shown(booking));
    }

    @Test
    public void aTurnedScreenKeepsTheDetail() {
        // Built through an ActivityController rather than Launcher because recreate is needed to
        // mimic a configuration change such as a rotation.
        ActivityController<GetSampleContainerActivity> controller = Robolectric.buildActivity(GetSampleContainerActivity.class,
                GetSampleContainerActivity.Companion.createDetailIntent(RuntimeEnvironment.getApplication(), 2)).setup();
        until(() -> "ServiceDetailFragment".equals(shown(controller.get())));
        // recreate destroys and rebuilds the activity; the rebuilt one must show the detail again,
        // not fall back to the loading page.
        GetSampleContainerActivity turned = controller.recreate().get();
        // Drains pending work so any page switch the new activity would make has happened before
        // the assertion.
        Launcher.idle();
        assertEquals("ServiceDetailFragment", shown(turned));
    }

    @Test
    public void aGuestWhoTapsBookTwiceGetsOneBookingOnLogin() {
        // Signed out, so Book takes the guest path to the login page.
        Launcher.signOut();
        FragmentActivity detail = (FragmentActivity) Launcher.start(GetSampleContainerActivity.Companion.createDetailIntent(RuntimeEnvironment.getApplication(), 2));
        until(() -> "ServiceDetailFragment".equals(shown(detail)));
        FragmentManager pages = detail.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager();
        // Back stack size before the taps, so the final check counts only pages added by the
        // booking flow.
        int before = pages.getBackStackEntryCount();
        // Two taps in a row, both made as a guest; they must not turn into two bookings after
        // login.
        detail.findViewById(R.id.btnNext).performClick();
        detail.findViewById(R.id.btnNext).performClick();
        // Signs in before posting EventLoginSuccess, so whatever reacts to the event finds a
        // signed-in user.
        Launcher.signIn("token-1");
        EventBus2.onNext(new EventLoginSuccess(0));
        Launcher.idle();
        // Advances the main looper by one second of simulated time so delayed posts run too, not
        // only the ones already due.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("BookingServiceFragmentSteps", shown(detail));
        // Exactly one more entry than before: one booking page, although Book was tapped twice.
        assertEquals(before + 1, pages.getBackStackEntryCount());
    }
}
