/*
 * Signs in, delivers a push whose data carries notificationCenterPersonId 2, then waits for the
 * stub server's notifications collection to record the report.
 */
package vn.fenmelio.velsaren.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** A push for a notification-center item (VelsaRenFMS) tells the server it was received (read-with-state). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PushReadStateTest {
    @Test
    public void aNotificationPushIsReportedReceived() {
        Launcher.signIn("token-1");
        PushTest.deliver(Map.of("click_action", "Home", "title", "Chào mừng", "body", "Chào mừng bạn",
            "data", "{\"notificationCenterPersonId\": 2}"));
        // The element at index 1 is fetched once and then polled, so the wait ends only if the
        // stub server adds the fields to this same object.
        JsonObject n = StubServer.collection("notifications").get(1).getAsJsonObject();
        // Polls for up to 4000 in Settle.until's units; the assertTrue after it gives a readable
        // message if the field is still missing.
        until(() -> n.has("notificationMessageType"), 4000);
        assertTrue("the server heard nothing", n.has("notificationMessageType"));
        assertEquals("Received", n.get("notificationMessageType").getAsString());
        assertEquals(false, n.get("isRead").getAsBoolean());
    }
}
