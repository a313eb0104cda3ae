/*
 * Drives one call through the app's messaging service and checks the notifications it leaves
 * behind. A "created" status for call-1 shows exactly one call-category notification, and its
 * full-screen intent opens FakeAwaitingCallActivity. An "ended" status for the same call id leaves
 * no notification at all.
 */
package vn.fenmelio.milatro.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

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

import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.fcm.VelsaRenFMS;

/**
 * An incoming call while the app is closed: the call push (VelsaRenFMS, CallPushMessageHandler) rings with a
 * call notification that opens the waiting-call screen; the push that ends the call takes it away.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class IncomingCallTest {
    @Before
    public void noCallYet() {
        // The handler is static and outlives a test, so its call id is cleared first; otherwise
        // each test's pushes would be judged against an earlier test's call.
        MyMilatro.callPushMessageHandler.resetCallId();
    }

    /**
     * Builds a new service for each push and delivers a single CALL_EVENT message for call-1. It
     * returns every notification the NotificationManager shadow holds afterwards, not only the new
     * ones.
     */
    public static List<Notification> push(String callStatus, long sentTime) {
        VelsaRenFMS fms = Robolectric.buildService(VelsaRenFMS.class).create().get();
        // The data value is JSON made by concatenation, so callStatus must not contain a quote.
        fms.onMessageReceived(new RemoteMessage(Map.of("milatroPushNotification", "true", "type", "CALL_EVENT",
            "data", "{\"callId\": \"call-1\", \"callStatus\": \"" + callStatus + "\"}"), sentTime));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aCallPushRingsUntilTheCallEnds() {
        List<Notification> shown = push("created", System.currentTimeMillis());
        assertEquals(1, shown.size());
        Notification ringing = shown.get(0);
        assertEquals(Notification.CATEGORY_CALL, ringing.category);
        assertEquals(FakeAwaitingCallActivity.class.getName(),
            Shadows.shadowOf(ringing.fullScreenIntent).getSavedIntent().getComponent().getClassName());

        // The end push must remove the ringing notification rather than add another, so the whole
        // list is empty afterwards.
        assertTrue(push("ended", System.currentTimeMillis()).isEmpty());
    }
}
