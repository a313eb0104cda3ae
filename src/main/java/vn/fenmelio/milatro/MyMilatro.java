package vn.fenmelio.milatro;

import android.content.Context;

import androidx.lifecycle.l0_2;

import prefs.SessionPrefs;

import com.milatro.MilatroClient;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.listeners.CallbackListener;

import org.json.JSONObject;

import vn.fenmelio.milatro.call.CallPushMessageHandler;
import vn.fenmelio.milatro.call.CallRemoteFragment;

/**
 * Facade of the chat/call SDK. Its server can't be had, so this stand-in keeps what the app hands
 * it (user, profile, tokens, remote view) and never connects: isConnected stays false and no event
 * is posted.
 */
public final class MyMilatro {
    public static final MyMilatro INSTANCE = new MyMilatro();

    public static boolean isConnected;
    public static CallRemoteFragment callRemoteView;
    /** The SDK client, made in doInit; connect is never called on it, so it stays offline. */
    public static MilatroClient client;
    public static final CallPushMessageHandler callPushMessageHandler = new CallPushMessageHandler();
    private static final l0_2<Object> milatroEvent = new l0_2<>();
    private static Context context;
    private static String userId;
    private static AdditionInfo additionInfo;
    private static String pushToken;

    private MyMilatro() {
    }

    public static void doInit(Context appContext) {
        context = appContext.getApplicationContext();
        SessionPrefs.preferences = context.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
        if (client == null) {
            client = new MilatroClient(context);
        }
    }

    public static MilatroClient getClient() {
        return client;
    }

    /** Sends a message carrying customData to the one-to-one conversation with userId. */
    public static void sendJsonMessageToConversation(String userId, JSONObject customData) {
        if (client == null || userId == null) {
            return;
        }
        client.getConversationByUserId(userId, new CallbackListener<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                Message message = new Message(Message.Type.TEXT);
                message.setCustomData(customData);
                conversation.sendMessage(client, message, new StatusListener() {
                });
            }
        });
    }

    /** Tells the app's observers that a call ended. */
    public static void callEnded(MilatroEvent.CallEnded event) {
        milatroEvent.i(event);
    }

    /** Remembers the user; no connection is made. */
    public static void connect(String user, AdditionInfo info) {
        userId = user;
        additionInfo = info;
        if (SessionPrefs.preferences != null) {
            SessionPrefs.preferences.edit().putString(SessionPrefs.USERNAME_KEY, user).apply();
        }
    }

    public static void disconnect() {
        userId = null;
        additionInfo = null;
        isConnected = false;
    }

    public static void registerToken(String token) {
        pushToken = token;
    }

    public static void registerPushNotification(String token) {
        pushToken = token;
    }

    public static void setCallRemoteView(CallRemoteFragment view) {
        callRemoteView = view;
    }

    public static CallRemoteFragment getCallRemoteView() {
        return callRemoteView;
    }

    public static l0_2<Object> getMilatroEvent() {
        return milatroEvent;
    }
}
