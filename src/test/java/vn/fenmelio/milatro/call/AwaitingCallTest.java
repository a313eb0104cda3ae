/*
 * Checks that FakeAwaitingCallActivity, started from the full-screen intent of an incoming-call
 * push notification, stays open until a call reaches the chat client. It also checks that the end
 * of an earlier call does not close it. Before each test, connectedChat resets the push handler's
 * call id, signs in, starts the chat and waits up to ten seconds for MyMilatro to connect, so
 * every test starts connected with no remembered call. stop shuts the chat down after each test.
 */
package vn.fenmelio.milatro.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Notification;

import com.milatro.call.MilatroCall2;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.ChatServer;
import vn.fenmelio.milatro.MilatroEvent;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/**
 * The waiting-call screen (FakeAwaitingCallActivity) that the call push's notification opens: it waits until the
 * call itself reaches the chat client.
 */
@RunWith(SettlingRunner.class)
@Config(application = android.app.Application.class)
public class AwaitingCallTest {
    @Before
    public void connectedChat() throws Exception {
        // Clears the call id held by the shared push handler, so a call from an earlier test does
        // not carry over into this one.
        MyMilatro.callPushMessageHandler.resetCallId();
        Launcher.signIn("token-1");
        Launcher.startChat();
        MyMilatro.connect(ChatServer.token("customer-1"), null);
        // Waits up to 10 s for the client's connected flag, since connect returns before the
        // connection is made.
        until(() -> MyMilatro.isConnected, 10000);
    }

    @After
    public void stop() throws Exception {
        Launcher.stopChat();
    }

    /** The call push rings; its notification opens the waiting screen. */
    private static Activity openedFromTheRingingPush() {
        List<Notification> shown = IncomingCallTest.push("created", System.currentTimeMillis());
        // The notification's fullScreenIntent is a PendingIntent. Its saved Intent is started here
        // as if the system had opened the screen.
        Activity screen = Launcher.start(Shadows.shadowOf(shown.get(0).fullScreenIntent).getSavedIntent());
        assertEquals(FakeAwaitingCallActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void theWaitingScreenGivesWayWhenTheCallReachesTheClient() {
        Activity screen = openedFromTheRingingPush();
        // Runs pending work first, so the screen has had its chance to close before isFinishing is
        // checked.
        Launcher.idle();
        assertFalse(screen.isFinishing());

        // The doctor's call, as the client hands the server's invite to its connection listener (MilatroEventTask).
        MyMilatro.getClient().connectionListener.onIncomingCall2(new MilatroCall2(MyMilatro.getClient(), "call-1", "doctor-7", "customer-1"));
        // Polls until the screen finishes, because the call event is handled after onIncomingCall2
        // returns.
        until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEarlierCallsEndDoesNotCloseTheWaitingScreen() {
        // As CallService tells it when a call ends.
        MyMilatro.callEnded(new MilatroEvent.CallEnded("call-0", "doctor-7", false, true, false, 0L, "00:10"));
        // Lets the end event be fully handled first, so the order is fixed: the end comes first,
        // then the ring.
        Launcher.idle();
        Activity screen = openedFromTheRingingPush();
        Launcher.idle();
        assertFalse(screen.isFinishing());
    }
}
