/*
 * Drives the push service directly. deliver builds VelsaRenFMS through Robolectric, hands it a
 * RemoteMessage made from a data map and returns what the shadow NotificationManager holds;
 * tapNotice builds on it for other tests. A notice's content PendingIntent is read back through
 * its shadow's saved Intent, so the extras the app put there can be checked without firing it.
 * Each test signs in first in @Before.
 */
package vn.fenmelio.velsaren.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.activity.MainActivity;

/** A push (VelsaRenFMS): a finished medical record is announced, and the notification opens it on the main screen. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PushTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** Delivers the push as Firebase would, and gives what the notification shade shows. */
    public static List<Notification> deliver(Map<String, String> data) {
        // A fresh service on each call, created so its onCreate has run before onMessageReceived.
        VelsaRenFMS service = Robolectric.buildService(VelsaRenFMS.class).create().get();
        service.onMessageReceived(new RemoteMessage(data, System.currentTimeMillis()));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far in the test, not only this push's; callers that
        // assert a count of 1 rely on this being the test's only push.
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    /**
     * Delivers the push, taps its notice as the screen it opens would (NotificationNavigator on the search
     * screen) and gives the first intent it starts for the given screen, or null.
     */
    public static Intent tapNotice(Map<String, String> data, Class<?> screenClass) {
        List<Notification> shown = deliver(data);
        assertEquals(1, shown.size());
        // The Intent saved in the content PendingIntent is what a tap would send.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Application app = RuntimeEnvironment.getApplication();
        // putExtras copies the tap intent's extras onto the search-screen intent, so the search
        // screen starts carrying the notice's payload.
        androidx.appcompat.app.AppCompatActivity screen = (androidx.appcompat.app.AppCompatActivity) Launcher.start(
            vn.fenmelio.velsaren.view.app_search.AppSearchActivity.createSearchIntent(app, "Hồ sơ", "79").putExtras(tap));
        // The navigator is run directly on the started screen; the intents it starts are then read
        // back one at a time through Launcher.nextStarted.
        new vn.fenmelio.velsaren.view.notification.NotificationNavigator(screen).handle(null, null);
        Intent next = Launcher.nextStarted(app, screen);
        // Discards started intents for other screens until one names screenClass, and returns null
        // once none are left. Example: if the first intent is for another screen and the second is
        // for screenClass, the first is skipped and the second is returned.
        while (next != null && !screenClass.getName().equals(next.getComponent().getClassName())) {
            next = Launcher.nextStarted(app, screen);
        }
        return next;
    }

    @Test
    public void aFinishedRecordPushOpensThatRecordOnTheMainScreen() {
        List<Notification> shown = deliver(Map.of("click_action", "FinishedMedicalRecord", "title", "Đã có kết quả khám",
            "body", "Mời bạn xem kết quả", "data", "{\"mcId\": 5, \"customerId\": 1}"));
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("Đã có kết quả khám", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Mời bạn xem kết quả", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("Notification", false));
        // The data JSON's mcId 5 arrives as the medical_record_id extra, and customerId 1 keeps
        // its name; the -1 defaults make a missing extra fail.
        assertEquals(5, open.getIntExtra("medical_record_id", -1));
        assertEquals(1, open.getIntExtra("customerId", -1));
    }

    @Test
    public void aPlainPushWithNoDataIsShown() {
        // With no click_action and no data, the service still has to post a notice built from
        // title and body alone.
        List<Notification> shown = deliver(Map.of("title", "Khuyến mãi tháng 5", "body", "Giảm 20% gói khám"));
        assertEquals(1, shown.size());
        assertEquals("Khuyến mãi tháng 5", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
