/*
 * Drives DetailPromotionActivity under Robolectric the way the notification center opens it. A
 * throwaway FragmentActivity calls the activity's static start helper. Launcher then launches the
 * intent that helper produced, and the test waits until the title is filled or the activity is
 * finishing. The stub server's "notifications" collection is read afterwards to see whether
 * opening the detail marked the entry read on the server.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * A notification's promotion detail (DetailPromotionActivity): by a notification's id from the notification
 * center, which marks it read. A promotion's own detail: view/promotion/PromotionDetailTest.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DetailPromotionTest {
    @Before
    public void signedIn() {
        // Every test runs with a signed-in session, so the detail can make its authenticated
        // calls.
        Launcher.signIn("token-1");
    }

    /**
     * tab and isRead are boxed so a caller can pass null. The wait also ends if the activity
     * finishes, so an entry that fails to load ends in a failed assertion instead of a full wait.
     */
    private static DetailPromotionActivity open(int id, Integer tab, Boolean isRead) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailPromotionActivity.start(caller, id, tab, isRead);
        DetailPromotionActivity activity = (DetailPromotionActivity) Launcher.start(Shadows.shadowOf(caller).getNextStartedActivity());
        until(() -> activity.isFinishing() || ((TextView) activity.findViewById(R.id.tvTitle)).length() > 0);
        return activity;
    }

    private static String text(DetailPromotionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnreadNotificationShowsAndIsMarkedRead() {
        DetailPromotionActivity activity = open(2, 0, false);
        assertEquals("Ưu đãi tháng 12", text(activity, R.id.tvTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.btnAction).getVisibility());
        // Marking read happens after the detail has shown, so the test polls the server record at
        // index 1 before asserting on it.
        until(() -> StubServer.collection("notifications").get(1).getAsJsonObject().get("isRead").getAsBoolean());
        assertTrue(StubServer.collection("notifications").get(1).getAsJsonObject().get("isRead").getAsBoolean());
    }
}
