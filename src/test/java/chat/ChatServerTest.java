package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.listener.MilatroConnectionListener;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.ChatServer;
import stubserver.StubServer;
import vn.fenmelio.milatro.CallStarter;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.call.CallService;
import vn.fenmelio.milatro.call.OutgoingCallActivity;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * The chat job end to end against the backend and chat server stand-ins: the sign-in gets the chat token and
 * connects, the chat with a doctor opens on the conversation screen, the line typed and sent shows in its row,
 * reaches the doctor's app and is stored by the server, the doctor's answer shows in the open chat, and the conversation
 * list shows the conversation. A call from the app rings the doctor's app through the server; the doctor answers, and
 * the customer's hang-up ends the call on both sides (the media, WebRTC, needs a device: the call is tested up to it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatServerTest {
    @Before
    public void signedOutWithTheStandIns() {
        Launcher.startBackend();
        Launcher.startChat();
        UserPreferences.prefs = null;
        UserPreferences.init(RuntimeEnvironment.getApplication());
        UserPreferences.clearSession();
    }

    @After
    public void stop() throws Exception {
        Launcher.stopChat();
    }

    @Test
    public void aLineTypedInTheChatReachesTheDoctorAndTheList() {
        Application app = RuntimeEnvironment.getApplication();
        // Sign-in with the SMS code: the app asks v1/Milatro/client-token and connects the chat with it.
        Activity login = Launcher.start(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.edtPhone)).setText("0912345678");
        login.findViewById(R.id.btnContinue).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(app, login));
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0912345678"));
        Settle.until(() -> MyMilatro.isConnected, 10000);
        assertTrue(MyMilatro.isConnected);
        assertEquals("customer-1", MyMilatro.getClient().getUserId());

        // The doctor's app, online: what the server delivers reaches its client.
        MilatroClient doctor = new MilatroClient(app);
        List<Message> delivered = new ArrayList<>();
        doctor.setChangeEventListener(change -> {
            if (change.getObject() instanceof Message) delivered.add((Message) change.getObject());
        });
        doctor.connect(ChatServer.token("doctor-7"));
        Settle.until(doctor::isConnected, 10000);
        doctor.updateUser("BS. Lê Thu Hà", null, "", new StatusListener() {
        });

        // The chat with the doctor, as the app opens it (NotificationActivity's CHAT_DETAIL).
        OpenChatKt.openChat(MyMilatro.getClient(), app, "doctor-7", intent -> Unit.INSTANCE);
        Intent[] started = new Intent[1];
        Settle.until(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 5000);
        ConversationActivity screen = (ConversationActivity) Launcher.start(started[0]);
        ChatFragment chat = screen.chatFragment;
        Settle.until(() -> !chat.messages.isEmpty(), 5000);
        assertEquals("conv-1", chat.conversation.getId());

        ((EditText) screen.findViewById(R.id.messageInput)).setText("Good morning, doctor");
        screen.findViewById(R.id.btnSend).performClick();
        Settle.until(() -> Launcher.visibleTexts(screen).contains("Good morning, doctor") && !delivered.isEmpty(), 5000);
        assertTrue(Launcher.visibleTexts(screen).contains("Good morning, doctor"));
        assertEquals("", ((EditText) screen.findViewById(R.id.messageInput)).getText().toString());
        assertEquals("Good morning, doctor", delivered.get(0).getText());
        assertEquals("conv-1", delivered.get(0).getConversationId());

        // The doctor answers: the client's change reaches the open chat (MyMilatro's broadcast, ChatBroadcastReceiver).
        doctor.getConversationByUserId("customer-1", new CallbackListener<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                conversation.sendMessage(doctor, new Message("Hello, how can I help?"), new StatusListener() {
                });
            }
        });
        Settle.until(() -> Launcher.visibleTexts(screen).contains("Hello, how can I help?"), 5000);
        assertTrue(Launcher.visibleTexts(screen).contains("Hello, how can I help?"));
        doctor.disconnect();

        // Stored by the server: loading the conversation's messages brings it back, after the opening notice.
        List<Message> page = lastMessages(chat.conversation);
        assertEquals(3, page.size());
        Message stored = page.stream().filter(m -> m.getSequence() == 2).findFirst().get();
        assertEquals("Good morning, doctor", stored.getText());
        assertEquals("customer-1", stored.getSenderId());

        // The conversation list (the screen without a conversation) shows the last line under the conversation.
        ConversationActivity list = (ConversationActivity) Launcher.start(new Intent(app, ConversationActivity.class));
        Settle.until(() -> Launcher.visibleTexts(list).contains("Hello, how can I help?"), 5000);
        assertTrue(Launcher.visibleTexts(list).contains("Hello, how can I help?"));
        assertTrue(Launcher.visibleTexts(list).contains("BS. Lê Thu Hà"));
        Conversation listed = (Conversation) ConversationListFragment.conversations.get(0);
        assertEquals(1, ConversationListFragment.conversations.size());
        assertEquals("doctor-7", listed.getLastMsgSender());
    }

    @Test
    public void aCallFromTheAppRingsTheDoctorWhoAnswersAndTheHangUpEndsItOnBothSides() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MyMilatro.connect(ChatServer.token("customer-1"), null);
        Settle.until(() -> MyMilatro.isConnected, 10000);
        // The system binds the call screens to CallService; here the service's own binder is handed over.
        CallService service = Robolectric.buildService(CallService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CallService.class), service.onBind(null));

        // The doctor's app, online: the server's invite rings it, and its call's states are kept.
        MilatroClient doctor = new MilatroClient(app);
        List<MilatroCall2> ringing = new CopyOnWriteArrayList<>();
        List<MilatroCall2.SignalingState> doctorStates = new CopyOnWriteArrayList<>();
        doctor.setConnectionListener(listener(MilatroConnectionListener.class, (name, args) -> {
            if (name.equals("onIncomingCall2")) ringing.add((MilatroCall2) args[0]);
        }));
        doctor.connect(ChatServer.token("doctor-7"));
        Settle.until(doctor::isConnected, 10000);

        // The customer calls the doctor as the doctor's page does (CallStarter.startCall): the call screen dials.
        CallStarter.startCall(app, "doctor-7", false, null, null);
        OutgoingCallActivity screen = (OutgoingCallActivity) Launcher.start(Shadows.shadowOf(app).getNextStartedActivity());
        Settle.until(() -> !ringing.isEmpty(), 5000);
        MilatroCall2 call = ringing.get(0);
        assertEquals("customer-1", call.getFrom());
        assertEquals("doctor-7", call.getTo());
        assertTrue(CallService.Companion.getInCall());

        // The doctor answers; the customer hangs up: the end reaches the doctor's call too.
        call.setCallListener(listener(MilatroCall2.MilatroCallListener.class, (name, args) -> {
            if (name.equals("onSignalingStateChange")) doctorStates.add((MilatroCall2.SignalingState) args[1]);
        }));
        call.answer(null);
        Settle.until(() -> doctorStates.contains(MilatroCall2.SignalingState.ANSWERED), 5000);
        screen.hangUp();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertFalse(CallService.Companion.getInCall());
        Settle.until(() -> doctorStates.contains(MilatroCall2.SignalingState.ENDED), 5000);
        assertEquals(List.of(MilatroCall2.SignalingState.ANSWERED, MilatroCall2.SignalingState.ENDED), doctorStates);
        doctor.disconnect();
    }

    /** A listener of the given kind that hands each call (its method's name and arguments) to calls. */
    private static <T> T listener(Class<T> kind, BiConsumer<String, Object[]> calls) {
        return kind.cast(Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[]{kind}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "listener";
            }
            calls.accept(method.getName(), args);
            return null;
        }));
    }

    /** The conversation's newest messages, as the server gives them. */
    private static List<Message> lastMessages(Conversation conversation) {
        List<List<Message>> pages = new ArrayList<>();
        conversation.getLastMessages(MyMilatro.getClient(), 10, new CallbackListener<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                pages.add(messages);
            }
        });
        Settle.until(() -> !pages.isEmpty(), 5000);
        return pages.isEmpty() ? new ArrayList<>() : pages.get(0);
    }
}
