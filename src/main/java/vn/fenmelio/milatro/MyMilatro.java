/*
 * Wraps one static MilatroClient for the app. doInit must run first: it keeps the application
 * context, sets SessionPrefs.preferences and builds the client once. connect then installs the
 * connection listener and change broadcaster and logs in. Connection changes and incoming calls go
 * out through one LiveData as MilatroEvents, while message and conversation changes go out as
 * local broadcasts. disconnect clears the user and the flag but keeps the client for the next
 * connect.
 */
package vn.fenmelio.milatro;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.MutableLiveData;

import chat.MilatroChangeSwitchMap;
import prefs.SessionPrefs;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.call.MilatroCall2;
import com.milatro.common.SocketAddress;
import com.milatro.exception.MilatroError;
import com.milatro.listener.MilatroConnectionListener;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.network.tcpclient.MilatroCertificate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import vn.fenmelio.milatro.call.CallPushMessageHandler;
import vn.fenmelio.milatro.call.CallRemoteFragment;

/**
 * Facade of the chat/call SDK: makes the client, connects it with the app's chat token, shows the
 * user's name and avatar to the other side and posts the client's connection and incoming calls as
 * MilatroEvents. The system property velsaren.chat.server ("host:port", with
 * velsaren.chat.cert the file of the certificate that server shows, and velsaren.chat.api its file API) points
 * the client at a chat server on this machine instead of the addresses the SDK asks its maker's API for.
 */
public final class MyMilatro {
    public static final MyMilatro INSTANCE = new MyMilatro();

    public static boolean isConnected;
    public static CallRemoteFragment callRemoteView;
    /** The SDK client, made in doInit. */
    public static MilatroClient client;
    public static final CallPushMessageHandler callPushMessageHandler = new CallPushMessageHandler();
    /**
     * Typed as Object so it carries every MilatroEvent; postValue lets SDK threads publish, and
     * several posts before the main thread runs deliver only the last one.
     */
    private static final MutableLiveData<Object> milatroEvent = new MutableLiveData<>();
    private static Context context;
    private static String userId;
    private static AdditionInfo additionInfo;
    private static String pushToken;

    private MyMilatro() {
    }

    public static void doInit(Context appContext) {
        // Only the application context is kept, so this static field holds no activity alive.
        context = appContext.getApplicationContext();
        SessionPrefs.preferences = context.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
        // The client is built once, so later doInit calls refresh the context and preferences but
        // leave the client and its host settings as they are.
        if (client == null) {
            client = new MilatroClient(context);
            String server = System.getProperty("velsaren.chat.server");
            if (server != null) {
                // The split is at the last colon, so "host:9000" gives host "host" and port 9000;
                // a value without a colon throws from substring, and a port that is not a number
                // throws NumberFormatException.
                int colon = server.lastIndexOf(':');
                client.setHost(new ArrayList<>(Collections.singletonList(
                        new SocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))))));
                // velsaren.chat.api: the SDK's file API on this machine (its uploads), instead of its maker's host.
                String api = System.getProperty("velsaren.chat.api");
                if (api != null) client.setBaseAPIUrl(api);
                // The certificate is read only when the server property is set; a missing or
                // unreadable file is only printed, and enableSSLSpinning is then not called.
                String cert = System.getProperty("velsaren.chat.cert");
                try {
                    if (cert != null) client.enableSSLSpinning(Collections.singletonList(new MilatroCertificate(new FileInputStream(cert))));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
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
        // The lookup and send are asynchronous, so this returns before the message goes out, and
        // no result comes back to the caller.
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
        milatroEvent.postValue(event);
    }

    /** Connects the client with the chat token; once connected, the user's name and avatar are sent. */
    public static void connect(String user, AdditionInfo info) {
        // Stored before connecting because the connection listener reads additionInfo later, when
        // the connection is up.
        userId = user;
        additionInfo = info;
        if (SessionPrefs.preferences != null) {
            SessionPrefs.preferences.edit().putString(SessionPrefs.USERNAME_KEY, user).apply();
        }
        if (client != null && user != null) {
            // The listeners are installed before connect, so the first connected callback and the
            // first changes reach them.
            client.setConnectionListener(connectionListener);
            client.setChangeEventListener(MyMilatro::broadcastChange);
            client.connect(user);
        }
    }

    /**
     * Hands the client's changes to the open chat screen, whose ChatBroadcastReceivers listen for
     * "com.milatro.conversation.added/updated/deleted" and "com.milatro.message.added/updated".
     */
    private static void broadcastChange(MilatroChange change) {
        String kind = change.getObject() instanceof Message ? "message" : change.getObject() instanceof Conversation ? "conversation" : null;
        // The switch-map value picks the action suffix below: 1 gives .added, 2 .updated and any
        // other value .deleted.
        int type = MilatroChangeSwitchMap.$SwitchMap$com$milatro$messaging$MilatroChange$Type[change.getChangeType().ordinal()];
        if (kind == null || context == null) {
            return;
        }
        // The sender's chat screen (ChatFragment) adds its own message as it sends it.
        if (type == 1 && change.getObject() instanceof Message && client != null
                && ((Message) change.getObject()).getSenderId() != null
                && ((Message) change.getObject()).getSenderId().equals(client.getUserId())) {
            return;
        }
        // Edits and deletions of one's own messages still get here; an updated Message goes out as
        // "com.milatro.message.updated".
        Intent intent = new Intent("com.milatro." + kind + (type == 1 ? ".added" : type == 2 ? ".updated" : ".deleted"));
        // The extra key is the same word as the kind, and the object must be Serializable, or the
        // cast throws ClassCastException.
        intent.putExtra(kind, (Serializable) change.getObject());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void disconnect() {
        userId = null;
        additionInfo = null;
        isConnected = false;
        if (client != null) {
            client.disconnect();
        }
    }

    private static final MilatroConnectionListener connectionListener = new MilatroConnectionListener() {
        @Override
        public void onConnectionConnected(MilatroClient c, boolean isReconnecting) {
            // The flag is set before the event is posted, so an observer reacting to Connected
            // already reads isConnected as true.
            isConnected = true;
            milatroEvent.postValue(MilatroEvent.Connected.INSTANCE);
            // Read once into a local, so the check and updateUser see the same value even if
            // disconnect clears the field meanwhile; this runs on every connect, reconnects
            // included.
            AdditionInfo info = additionInfo;
            if (info != null) {
                c.updateUser(info.getName(), null, info.getAvatar(), new StatusListener() {
                });
            }
        }

        @Override
        public void onConnectionDisconnected(MilatroClient c, boolean isReconnecting) {
            isConnected = false;
            milatroEvent.postValue(MilatroEvent.Disconnected.INSTANCE);
        }

        @Override
        public void onIncomingCall(MilatroCall call) {
        }

        // Only this callback raises IncomingCall; the MilatroCall variant above does nothing.
        @Override
        public void onIncomingCall2(MilatroCall2 call) {
            milatroEvent.postValue(new MilatroEvent.IncomingCall(call));
        }

        @Override
        public void onConnectionError(MilatroClient c, MilatroError error) {
        }

        @Override
        public void onRequestNewToken(MilatroClient c) {
        }

        @Override
        public void onCustomMessage(String from, JSONObject message) {
        }

        @Override
        public void onTopicMessage(String from, JSONObject message) {
        }
    };

    public static void registerToken(String token) {
        pushToken = token;
    }

    public static void registerPushNotification(String token) {
        pushToken = token;
    }

    public static void setCallRemoteView(CallRemoteFragment view) {
        // The fragment given serves as a template, so its class needs an accessible no-argument
        // constructor for getCallRemoteView.
        callRemoteView = view;
    }

    /**
     * The remote view for one call screen: a new fragment of the class set, since a fragment stands in one screen
     * only (the ringing or connecting screen's goes with it when the conversation replaces it).
     */
    public static CallRemoteFragment getCallRemoteView() {
        if (callRemoteView == null) {
            return null;
        }
        try {
            // Each call builds a fresh fragment of the template's class; the template's arguments
            // and state are not copied, and a constructor that is missing or fails surfaces as
            // IllegalStateException.
            return callRemoteView.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MutableLiveData<Object> getMilatroEvent() {
        return milatroEvent;
    }
}
