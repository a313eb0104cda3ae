package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.ChatProfile;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import socket.SocketConnectionListener;
import stubserver.ChatServer;
import stubserver.StubServer;
import unnamed.ApiConfig;
import unnamed.ChatDatabase;
import unnamed.CommandType;
import unnamed.MessageListLoader;
import unnamed.Packet;
import unnamed.ParticipantsAddedHandler;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * The chat job end to end against the backend and chat server stand-ins: the sign-in gets the chat token and
 * connects, the chat with a doctor opens on the conversation screen, the line typed and sent shows in its row,
 * reaches the doctor's app and is stored by the server, the doctor's answer shows in the open chat, and the conversation
 * list shows the conversations, whose rows open them.
 */
@RunWith(SettlingRunner.class)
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
        signIn(app);
        assertTrue(MyMilatro.isConnected);
        assertEquals("customer-1", MyMilatro.getClient().getUserId());

        // The doctor's app, online: what the server delivers reaches its client.
        MilatroClient doctor = onlineDoctor(app, "doctor-7", "BS. Lê Thu Hà");
        List<Message> delivered = new ArrayList<>();
        doctor.setChangeEventListener(change -> {
            if (change.getObject() instanceof Message) delivered.add((Message) change.getObject());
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
        answer(doctor, "Hello, how can I help?");
        Settle.until(() -> Launcher.visibleTexts(screen).contains("Hello, how can I help?"), 5000);
        assertTrue(Launcher.visibleTexts(screen).contains("Hello, how can I help?"));
        doctor.disconnect();

        // Stored by the server: loading the conversation's messages brings it back, after the opening notice.
        List<Message> page = lastMessages(chat.conversation);
        assertEquals(3, page.size());
        Message stored = page.stream().filter(m -> m.getSequence() == 2).findFirst().get();
        assertEquals("Good morning, doctor", stored.getText());
        assertEquals("customer-1", stored.getSenderId());

        // A chat with a second doctor, opened as the app opens one; the conversation list (the screen without a
        // conversation) shows both, the newest first, each with its last line.
        MilatroClient second = onlineDoctor(app, "doctor-9", "BS. Trần Minh Khoa");
        OpenChatKt.openChat(MyMilatro.getClient(), app, "doctor-9", intent -> Unit.INSTANCE);
        Settle.until(() -> Shadows.shadowOf(app).getNextStartedActivity() != null, 5000);
        ConversationActivity list = (ConversationActivity) Launcher.start(new Intent(app, ConversationActivity.class));
        Settle.until(() -> ConversationListFragment.conversations.size() == 2 && Launcher.visibleTexts(list).contains("Hello, how can I help?"), 5000);
        assertTrue(Launcher.visibleTexts(list).contains("Hello, how can I help?"));
        assertEquals("doctor-7", ((Conversation) ConversationListFragment.conversations.get(1)).getLastMsgSender());

        // The doctor's row opens that conversation; an empty line is not sent.
        Launcher.row(list.findViewById(R.id.rcConversationList), "BS. Lê Thu Hà").performClick();
        ConversationActivity reopened = (ConversationActivity) Launcher.start(Launcher.nextStarted(app, list));
        Settle.until(() -> Launcher.visibleTexts(reopened).contains("Hello, how can I help?"), 5000);
        assertEquals("conv-1", reopened.chatFragment.conversation.getId());
        reopened.findViewById(R.id.btnSend).performClick();
        assertEquals(3, lastMessages(reopened.chatFragment.conversation).size());
        second.disconnect();
    }

    @Test
    public void aLineTheDoctorPinsStaysInTheConversationList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        MilatroClient doctor = onlineDoctor(app, "doctor-7", "BS. Lê Thu Hà");

        // The chat with the doctor, opened as the app opens it; the doctor answers, and the list shows his line.
        OpenChatKt.openChat(MyMilatro.getClient(), app, "doctor-7", intent -> Unit.INSTANCE);
        Settle.until(() -> Shadows.shadowOf(app).getNextStartedActivity() != null, 5000);
        answer(doctor, "Hello, how can I help?");
        ConversationActivity list = (ConversationActivity) Launcher.start(new Intent(app, ConversationActivity.class));
        Settle.until(() -> Launcher.visibleTexts(list).contains("Hello, how can I help?"), 5000);
        assertTrue(Launcher.visibleTexts(list).contains("Hello, how can I help?"));

        // The doctor pins that line: the server's notice, as the client's socket hands it on, updates the open list's row.
        Packet pin = new Packet(CommandType.CHAT_PIN_MESSAGE_FROM_SERVER);
        pin.json = new JSONObject("{\"convId\":\"conv-1\",\"msgId\":\"conv-1-msg-2\",\"isPin\":true}");
        new SocketConnectionListener(MyMilatro.getClient()).onPacketReceived(pin, null);
        Launcher.idle();
        assertEquals("conv-1-msg-2", ((Conversation) ConversationListFragment.conversations.get(0)).getPinnedMsgId());
        assertTrue(Launcher.visibleTexts(list).contains("Hello, how can I help?"));
        doctor.disconnect();
    }

    @Test
    public void participantsTheServerAddsAreStoredOnceWithTheirNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MilatroClient client = new MilatroClient(app);
        client.userId = "customer-1";
        ChatDatabase db = ChatDatabase.getInstance(app);
        User known = new User("doctor-11");
        known.setName("Old name");
        db.insertUser(known);

        // The server's reply to conversation.addParticipants: one user already stored, one new.
        Packet reply = new Packet(CommandType.ADD_PARTICIPANTS);
        reply.json = new JSONObject("{\"r\":0,\"requestId\":1,\"convId\":\"conv-1\",\"added\":["
                + "{\"user\":\"doctor-11\",\"displayName\":\"BS. Phạm An\"},{\"user\":\"doctor-12\",\"displayName\":\"BS. Võ Bình\"}]}");
        new ParticipantsAddedHandler(client, reply).run();

        assertEquals("BS. Phạm An", db.getUser("doctor-11").getName());
        assertEquals("BS. Võ Bình", db.getUser("doctor-12").getName());
    }

    @Test
    public void aMessagesReplyWithoutItsConversationIsAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MilatroClient client = new MilatroClient(app);
        client.userId = "customer-1";
        List<MilatroError> errors = new ArrayList<>();
        client.callbacksByRequestId.put(1, new CallbackListener<List<Message>>() {
            @Override
            public void onError(MilatroError error) {
                errors.add(error);
            }
        });

        // The server's reply to conversation.getLastMessages, without its convId; then one whose msgs is null.
        Packet reply = new Packet(CommandType.CHAT_MESSAGE_LOAD);
        reply.json = new JSONObject("{\"r\":0,\"requestId\":1,\"msgs\":[{\"id\":\"msg-1\",\"user\":\"doctor-7\",\"seq\":1,\"content\":{\"text\":\"Hello\"}}]}");
        new MessageListLoader(client, reply).run();
        reply.json = new JSONObject("{\"r\":0,\"requestId\":1,\"convId\":\"conv-1\",\"msgs\":null}");
        new MessageListLoader(client, reply).run();

        assertEquals(2, errors.size());
    }

    @Test
    public void aChatProfileRequestThatFailsIsAnError() {
        MilatroClient client = MyMilatro.getClient();
        String host = ApiConfig.getInstance().fallbackUrl;
        // The stand-in's file API, which answers the profile's address with 404.
        client.setMilatroXBaseUrl(ChatServer.apiUrl());
        List<MilatroError> errors = new ArrayList<>();
        client.getChatProfile("key-1", new CallbackListener<ChatProfile>() {
            @Override
            public void onError(MilatroError error) {
                errors.add(error);
            }
        });
        Settle.until(() -> !errors.isEmpty(), 5000);
        client.setMilatroXBaseUrl(host);
        assertEquals(1, errors.size());
    }

    /** Sign-in with the SMS code: the app asks v1/Milatro/client-token and connects the chat with it. */
    private static void signIn(Application app) {
        Activity login = Launcher.start(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.edtPhone)).setText("0912345678");
        login.findViewById(R.id.btnContinue).performClick();
        Activity otp = Launcher.start(Launcher.nextStarted(app, login));
        ((EditText) otp.findViewById(R.id.pinEntryView)).setText(StubServer.sentOtp("0912345678"));
        Settle.until(() -> MyMilatro.isConnected, 10000);
    }

    /** A doctor's app, online under its name. */
    private static MilatroClient onlineDoctor(Application app, String id, String name) {
        MilatroClient doctor = new MilatroClient(app);
        doctor.connect(ChatServer.token(id));
        Settle.until(doctor::isConnected, 10000);
        doctor.updateUser(name, null, "", new StatusListener() {
        });
        return doctor;
    }

    /** The doctor sends a line in its conversation with the customer. */
    private static void answer(MilatroClient doctor, String text) {
        doctor.getConversationByUserId("customer-1", new CallbackListener<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                conversation.sendMessage(doctor, new Message(text), new StatusListener() {
                });
            }
        });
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
