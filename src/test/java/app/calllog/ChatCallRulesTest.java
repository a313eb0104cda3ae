/*
 * Covers edge cases of the call-log and chat modules, reusing CallLogTest's helpers for the sync
 * job. Setup starts the stub backend and signs in by hand. UserPreferences.prefs is reset to null
 * before init so nothing left by an earlier test remains, and the token is set directly. The chat
 * tests first call chatModuleReady, because the conversation screen, the call screen and the push
 * handler all rely on the chat module being initialised and on StringeePrefs.prefs being set.
 */
package app.calllog;

import static app.calllog.CallLogTest.logs;
import static app.calllog.CallLogTest.missedCall;
import static app.calllog.CallLogTest.sync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import chat.ChatFragment;
import chat.ConversationListFragment;
import shared.StringeePrefs;
import stubserver.StubServer;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.call.CallService;
import vn.fenmelio.milatro.call.IncomingCallTest;
import vn.fenmelio.milatro.call.OutgoingCallActivity;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;

/**
 * The rules the chat and call log rest on: the call-log job against an empty or failing server, and
 * ConversationActivity choosing between the conversation list and one chat, the outgoing-call screen's
 * check of the opponent, a stale call push.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ChatCallRulesTest {
    @Before
    public void signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        Launcher.startBackend();
        UserPreferences.prefs = null;
        UserPreferences.init(app);
        UserPreferences.setToken("token-1");
        // The WorkManager must exist before sync schedules the job.
        CallLogTest.workManager(app);
    }

    @Test
    public void anEmptyListFromTheServerClearsTheCallLog() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.collection("missedCalls").add(missedCall("doctor-7", 2, 1));
        sync(app);
        // Removing the only record makes the server return an empty list. The second sync must
        // then clear the stored entry rather than keep it.
        StubServer.collection("missedCalls").remove(0);
        sync(app);
        assertEquals(List.of(), logs(app));
    }

    @Test
    public void aFailedFetchKeepsTheCallLog() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.collection("missedCalls").add(missedCall("doctor-7", 2, 1));
        sync(app);
        // With the server stopped, the second sync's fetch fails, and the entry stored by the
        // first sync must survive it.
        StubServer.stop();
        sync(app);
        assertEquals(List.of(new CommunicationLog("doctor-7", 2, 1, 0)), logs(app));
    }

    private static void chatModuleReady(Application app) {
        // What VelsaRenApplication.onCreate does for the chat module (after the signature check).
        MyMilatro.doInit(app);
        // This is a static field, so every test that uses the chat module must call this helper
        // before starting a screen.
        StringeePrefs.prefs = app.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void withoutExtrasTheChatScreenListsTheConversationsWithoutCallButtons() {
        Application app = RuntimeEnvironment.getApplication();
        chatModuleReady(app);
        Activity screen = Launcher.start(new Intent(app, ConversationActivity.class));
        // Without a convId extra, the screen hosts the list fragment under the tag
        // ConversationFragment and hides both call buttons.
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ConversationFragment") instanceof ConversationListFragment);
        assertEquals(View.GONE, screen.findViewById(R.id.imvCallAudio).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imvCallVideoInChat).getVisibility());
    }

    @Test
    public void aConversationIdOpensThatChatWithCallButtons() {
        Application app = RuntimeEnvironment.getApplication();
        chatModuleReady(app);
        // A convId extra switches the screen to a single chat under the tag ChatFragment, with the
        // audio and video call buttons shown.
        Activity screen = Launcher.start(new Intent(app, ConversationActivity.class).putExtra("convId", "conv-1"));
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ChatFragment") instanceof ChatFragment);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imvCallAudio).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imvCallVideoInChat).getVisibility());
    }

    @Test
    public void aCallToABlankOpponentClosesTheCallScreenBeforeDialling() {
        Application app = RuntimeEnvironment.getApplication();
        chatModuleReady(app);
        // The system binds BaseCallActivity to CallService; here the service's own binder is handed over.
        CallService service = Robolectric.buildService(CallService.class).create().get();
        // Registers the service's binder for the CallService component so the call screen's
        // bindService connects under Robolectric. onBind receives a null intent here.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CallService.class), service.onBind(null));
        // An opponent of a single space counts as blank. The screen must finish and show the toast
        // before any call starts, so CallService never reports being in a call.
        Activity screen = Launcher.start(OutgoingCallActivity.Companion.intent(app, " ", false, "{}"));
        assertTrue(screen.isFinishing());
        assertEquals("invalid opponent", ShadowToast.getTextOfLatestToast());
        assertFalse(CallService.Companion.getInCall());
    }

    @Test
    public void aCallPushOlderThanAMinuteRingsNoMore() {
        // The handler keeps a call id between pushes; resetting it makes the outcome depend only
        // on the push's age.
        MyMilatro.callPushMessageHandler.resetCallId();
        // 61 seconds ago is just past the one-minute limit, and an empty result means nothing
        // rang.
        assertTrue(IncomingCallTest.push("created", System.currentTimeMillis() - 61_000).isEmpty());
    }
}
