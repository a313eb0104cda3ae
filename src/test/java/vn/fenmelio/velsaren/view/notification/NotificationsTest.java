/*
 * Checks the notification tab fragment added to a bare FragmentActivity. The first test waits for
 * two rows, taps the first and waits until a child fragment is shown and the server has the first
 * notification marked read. It then checks that the child is a CannotOpenDialog titled with that
 * notification. The second test covers the tab's view being built again after another fragment
 * replaces it and is popped, and checks that the list fills again.
 */
package vn.fenmelio.velsaren.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/** The notification tab (NotificationActivity, a fragment): the list, and a tap that shows one and marks it read. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NotificationsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theTabListsTheNotificationsAndATapShowsOneAndMarksItRead() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationActivity tab = new NotificationActivity();
        // commitNow makes the fragment's view exist before requireView on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.requireView().findViewById(R.id.rvPromotion);
        // Two laid-out rows, so getChildAt(0) below is the first notification.
        until(() -> list.getChildCount() == 2);
        List<String> texts = Launcher.visibleTexts(host);
        assertTrue(texts.toString(), texts.contains("Chào mừng") && texts.contains("Ưu đãi tháng 12"));

        list.getChildAt(0).performClick();
        // Waits for both conditions, because the dialog can show before the server has recorded
        // the notification as read.
        until(() -> shown(tab) != null && StubServer.collection("notifications").get(0).getAsJsonObject().get("isRead").getAsBoolean());
        Fragment dialog = shown(tab);
        // String.valueOf puts the actual fragment in the failure message, including null.
        assertTrue(String.valueOf(dialog), dialog instanceof CannotOpenDialog);
        assertEquals("Chào mừng", ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(true, StubServer.collection("notifications").get(0).getAsJsonObject().get("isRead").getAsBoolean());
    }

    @Test
    public void theListShowsAgainWhenTheUserComesBackToTheTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationActivity tab = new NotificationActivity();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        until(() -> ((RecyclerView) tab.requireView().findViewById(R.id.rvPromotion)).getChildCount() == 2);
        // Another screen over the tab, then back: the tab's view is built anew.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        Launcher.idle();
        // The pop is immediate, so the tab's new view exists when requireView runs next.
        host.getSupportFragmentManager().popBackStackImmediate();
        // The list is looked up again, because the earlier RecyclerView belonged to the destroyed
        // view.
        RecyclerView list = tab.requireView().findViewById(R.id.rvPromotion);
        until(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
    }

    /**
     * Returns the most recently added child fragment of the tab, or null when there is none.
     */
    private static Fragment shown(NotificationActivity tab) {
        List<Fragment> children = tab.getChildFragmentManager().getFragments();
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }
}
