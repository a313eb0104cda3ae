package vn.fenmelio.velsaren.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/**
 * The notification tab's dialogs as NotificationActivity opens them: read-all (ConfirmReadAllDialog, from the
 * header's read-all button) and a row's read-or-delete menu (ReadOrDeleteDialog, from its more button).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifDialogsTest {
    private NotificationActivity tab;
    private RecyclerView list;

    @Before
    public void theTabShowsTwoNotifications() {
        Launcher.signIn("token-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new NotificationActivity();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        list = tab.requireView().findViewById(R.id.rvPromotion);
        until(() -> list.getChildCount() == 2);
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        until(() -> last() != null && type.isInstance(last()));
        return type.cast(last());
    }

    private Fragment last() {
        java.util.List<Fragment> children = tab.getChildFragmentManager().getFragments();
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }

    @Test
    public void readAllAsksFirstThenMarksEveryNotificationRead() {
        tab.requireView().findViewById(R.id.btnReadAll).performClick();
        ConfirmReadAllDialog confirm = shown(ConfirmReadAllDialog.class);
        confirm.requireView().findViewById(R.id.btnConfirm).performClick();
        until(() -> allRead(StubServer.collection("notifications")) && !confirm.isAdded());
        assertTrue(allRead(StubServer.collection("notifications")));
        assertFalse(confirm.isAdded());
    }

    @Test
    public void aRowsMenuDeletesThatNotification() {
        list.getChildAt(1).findViewById(R.id.imvMore).performClick();
        ReadOrDeleteDialog menu = shown(ReadOrDeleteDialog.class);
        menu.requireView().findViewById(R.id.tvDelete).performClick();
        until(() -> StubServer.collection("notifications").size() == 1);
        JsonArray left = StubServer.collection("notifications");
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getAsJsonObject().get("notificationCenterPersonId").getAsInt());
        until(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
    }

    private static boolean allRead(JsonArray notifications) {
        for (JsonElement n : notifications) {
            if (!n.getAsJsonObject().get("isRead").getAsBoolean()) return false;
        }
        return true;
    }
}
