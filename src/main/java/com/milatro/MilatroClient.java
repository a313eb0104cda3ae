/*
 * Serves as the client-side entry point for a chat and call service. It holds a persistent device
 * id, the connection objects, and many concurrent maps of calls, rooms, conversations and waiting
 * callbacks. Many operations draw a new request id from the shared SessionState counter, file the
 * caller's listener under that id, and pass a Packet to the MessageSendQueue or to RequestFactory.
 * Others read the local SQLite database or issue HTTP requests through VolleyHelper. connect
 * either fetches server addresses or calls connectToServer, which builds a ConnectionThread and
 * wires it into the sender and heartbeat; disconnect tears these down. Several methods post their
 * work to one single-threaded executor, so those tasks run one at a time in submission order.
 */
package com.milatro;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.ListenerNotifier;
import app.core.ResultUnwrapper;
import app.core.VolleyHelper;

import com.android.volley.toolbox.i_2;
import com.milatro.call.MilatroCall;
import com.milatro.call.MilatroCall2;
import com.milatro.common.SocketAddress;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.listener.MilatroConnectionListener;
import com.milatro.messaging.ChatProfile;
import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.ConversationFilter;
import com.milatro.messaging.ConversationOptions;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;
import com.milatro.messaging.listeners.LiveChatEventListener;
import com.milatro.messaging.listeners.UserTypingEventListener;
import com.milatro.network.tcpclient.MilatroCertificate;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroVideoTrack;

import sorting.ConversationComparator;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import serveraddress.ServerAddressErrorListener;
import serveraddress.ServerAddressResponseListener;

import socket.SocketConnectionListener;

import strings.ParcelHelper;

import unnamed.ApiConfig;
import unnamed.ChatDatabase;
import unnamed.CommandType;
import unnamed.ConnectionThread;
import unnamed.HeartbeatThread;
import unnamed.MediaUtils;
import unnamed.MessageSendQueue;
import unnamed.Packet;
import unnamed.RequestFactory;
import unnamed.SessionState;
import unnamed.ServerAddresses;
import unnamed.StringPair;
import unnamed.MilatroPreferences;

public class MilatroClient {

    /**
     * Static, so every MilatroClient in the process shares one map of rooms by integer id, and
     * disconnect on any client empties it for all of them.
     */
    public static final ConcurrentHashMap<Integer, MilatroRoom> roomsById = new ConcurrentHashMap<>();
    /**
     * Calls of each kind are indexed twice: one map is keyed by the string call id and the other
     * by an integer id.
     */
    public final ConcurrentHashMap<String, MilatroCall> callsByCallId = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, MilatroCall2> call2sByCallId = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, MilatroCall> callsById = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, MilatroCall2> calls2ById = new ConcurrentHashMap<>();
    /**
     * Packets keyed by string; disconnect empties this map together with the call and room maps.
     */
    public final ConcurrentHashMap<String, Packet> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Filled by storePendingSignal. For each call id, signals that are not sdp wait here in
     * arrival order, while sdpSignals below keeps only the latest sdp pair for each call.
     */
    public final ConcurrentHashMap<String, LinkedBlockingQueue<StringPair>> pendingSignals = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, StringPair> sdpSignals = new ConcurrentHashMap<>();

    /**
     * Conversations created by createConversation, keyed by their local id (deviceId +
     * "-conversation-" + time). The same id is sent to the server as localDbId.
     */
    public final ConcurrentHashMap<String, Conversation> localConversations = new ConcurrentHashMap<>();
    /**
     * Callbacks waiting for a reply, keyed by the request id written into the packet.
     * StatusListener-based calls register in SessionState.statusListeners instead.
     */
    public final ConcurrentHashMap<Integer, CallbackListener> callbacksByRequestId = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Message> messagesByRequestId = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, MilatroVideoTrack> videoTracks = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, MilatroRoom> rooms = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, ChatRequest> chatRequests = new ConcurrentHashMap<>();

    public Context context;
    /**
     * Backoff in milliseconds for fetchServerAddress. retryDelay starts at 500, doubles after each
     * retry wait and is capped at maxRetryDelay. disconnect puts it back to 500.
     */
    public int retryDelay = 500;
    public int maxRetryDelay = 5000;
    public ChangeEventListener changeEventListener;
    public UserTypingEventListener userTypingListener;
    public LiveChatEventListener liveChatEventListener;
    /**
     * Set on the executor thread at the start of connect and cleared by disconnect, so any later
     * connect is ignored until disconnect has run.
     */
    public boolean alreadyConnected;

    /**
     * connectToServer creates or rewires the sender, heartbeat and connection, and disconnect sets
     * all three to null. Code using them must check for null, as the packet-sending methods here
     * do.
     */
    public MessageSendQueue socketSender;
    public String deviceId, accessToken;
    public HeartbeatThread keepAlive;
    public ConnectionThread tcpClient;
    /**
     * Single-threaded, so tasks posted by connect, disconnect, setConnectionListener, clearDb and
     * the local queries never run at the same time and keep their submission order.
     */
    public final ScheduledExecutorService executor;
    public String statusMessage = "";
    public String clientIp;
    public boolean reconnecting, retryOnFailure;
    /**
     * addressIndex is set back to 0 by connectToServer, which starts from the first server address
     * on every call.
     */
    public int retryCount, addressIndex;
    /**
     * Set by enableSSLSpinning and, together with trustAllSsl, passed into each new
     * ConnectionThread, so a change affects only connections made afterwards.
     */
    public List<MilatroCertificate> sslCertificates;
    public boolean trustAllSsl;

    public MilatroConnectionListener connectionListener;
    /**
     * While userId is null, createConversation and getConversationByUserId report error -1 at
     * once, and getConversation skips its local database lookup.
     */
    public String userId, sessionToken;
    public int projectId;
    /**
     * The push token methods refuse to run while this is false, reporting -1 to the callback.
     */
    public boolean connected;

    /**
     * Reads the device id from private preferences. On first run it creates "android-" plus a
     * random UUID and stores it. commit writes synchronously, so the id is saved before the
     * constructor returns and later launches reuse it.
     */
    public MilatroClient(Context context) {
        this.context = context;
        executor = Executors.newSingleThreadScheduledExecutor();
        SharedPreferences sharedPrefs = context.getSharedPreferences("com.milatro.android.sdk", Context.MODE_PRIVATE);
        deviceId = sharedPrefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = "android-" + UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("device_id", deviceId);
            editor.commit();
        }
        socketSender = new MessageSendQueue(this);
        keepAlive = new HeartbeatThread();
        // The returned instance is discarded; the call is made here so ChatDatabase.getInstance
        // has run for this context before any query method uses it.
        ChatDatabase.getInstance(context);
    }

    /**
     * Assigns the flag and returns the value just stored, so it can be set inside an expression.
     */
    public static boolean setAlreadyConnected(MilatroClient client, boolean alreadyConnected) {
        client.alreadyConnected = alreadyConnected;
        return alreadyConnected;
    }

    /**
     * Same pattern as setAlreadyConnected, for the retry flag read by fetchServerAddress.
     */
    public static boolean setRetryOnFailure(MilatroClient client, boolean retryOnFailure) {
        client.retryOnFailure = retryOnFailure;
        return retryOnFailure;
    }

    /**
     * A pair whose first element is "sdp" replaces any earlier sdp for that call id. Any other
     * pair is appended to the call's FIFO queue, which is created with its first signal. Example:
     * for call "c1", pairs ("sdp", x), ("a", y), ("b", z) leave one sdp entry and a queue holding
     * the a and b pairs in that order.
     */
    public final void storePendingSignal(String callId, StringPair stringPair) {
        if (stringPair.first.equals("sdp")) {
            sdpSignals.put(callId, stringPair);
        } else {
            LinkedBlockingQueue<StringPair> pendingMessages = pendingSignals.get(callId);
            if (pendingMessages == null) {
                pendingMessages = new LinkedBlockingQueue<>();
                pendingMessages.add(stringPair);
                pendingSignals.put(callId, pendingMessages);
            } else {
                pendingMessages.add(stringPair);
            }
        }
    }

    /**
     * Stored on the ApiConfig singleton, so it applies to every client; fetchServerAddress builds
     * its request URL from apiUrl.
     */
    public void setBaseAPIUrl(String baseApiUrl) {
        ApiConfig.getInstance().apiUrl = baseApiUrl;
    }

    /**
     * fallbackUrl is the base for the live chat HTTP calls made here: ticket creation, chat
     * profile and live chat token.
     */
    public void setMilatroXBaseUrl(String stringeexUrl) {
        ApiConfig.getInstance().fallbackUrl = stringeexUrl;
    }

    /**
     * Both this method and preventAddingToGroup go through RequestFactory.blockUser. This one
     * passes the id as the third argument and null as the fourth; preventAddingToGroup does the
     * reverse.
     */
    public void blockUser(String id, StatusListener statusListener) {
        int requestId;
        // Request ids come from one counter kept in SessionState. Incrementing it under callLock
        // keeps two threads from ever getting the same id, and the listener is then filed under
        // that id so a reply carrying it can be matched.
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        // A null listener is simply not registered; the request is still sent.
        if (statusListener != null) {
            SessionState.statusListeners.put(requestId, statusListener);
        }
        RequestFactory.blockUser(this, requestId, id, null);
    }

    /**
     * Sends the attribute name and value in a CHANGE_ATTRIBUTE packet; no local state changes
     * here.
     */
    public void changeAttribute(String attribute, String value, StatusListener statusListener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(requestId, statusListener);
        }
        Packet packet = new Packet(CommandType.CHANGE_ATTRIBUTE);
        packet.putValue(requestId, "requestId");
        packet.putValue(attribute, "attribute");
        packet.putValue(value, "value");
        // After disconnect, socketSender is null. In that case the packet is not queued, and
        // nothing is reported to the listener registered above.
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    /**
     * Delegates with no options, which gives an empty name and a conversation that is neither a
     * group nor distinct.
     */
    public void createConversation(List<User> participants, final CallbackListener<Conversation> callback) {
        createConversation(participants, null, callback);
    }

    public void createConversation(final List<User> participants, final ConversationOptions options, final CallbackListener<Conversation> callback) {
        // Without a userId, the callback gets error -1 immediately and nothing is stored or sent.
        if (userId == null) {
            callback.onError(new MilatroError(-1, "MilatroClient has not connected yet."));
        } else {
            String conversationName = "";
            boolean isGroup = false;
            boolean isDistinct = false;
            String oaId = "";
            String customData = "";
            String creator = "";
            // Without options, every field keeps the empty or false default above. With options, a
            // null name is turned into "" below, while oaId, customData and creator pass through
            // as given.
            if (null != options) {
                conversationName = options.getName();
                isGroup = options.isGroup();
                isDistinct = options.isDistinct();
                oaId = options.getOaId();
                customData = options.getCustomData();
                creator = options.getCreatorId();
            }
            if (conversationName == null) {
                conversationName = "";
            }
            boolean needCreateOwner = false;
            // Looks for the current user among the participants; entries with a null id are
            // skipped rather than compared.
            for (int i = 0; i < participants.size(); i++) {
                String pUserId = participants.get(i).getUserId();
                if (pUserId != null) {
                    if (pUserId.equals(userId)) {
                        needCreateOwner = true;
                        break;
                    }
                }
            }

            // Need create user owner of conversation if not exist.
            ArrayList<User> members = new ArrayList<>(participants);
            // The caller's list is copied first, so adding the owner never changes the list that
            // was passed in. Example: participants [bob] with userId alice gives members [bob,
            // alice].
            if (!needCreateOwner) {
                members.add(new User(userId));
            }

            // Example: deviceId "android-1234" at currentTimeMillis 1000 gives
            // "android-1234-conversation-1000". Two calls in the same millisecond on one device
            // get the same id, and the later put replaces the earlier entry.
            String localDbId = deviceId + "-conversation-" + System.currentTimeMillis();

            Conversation conversation = new Conversation();
            conversation.clientId = userId;
            conversation.setName(conversationName);
            conversation.group = isGroup;
            conversation.distinct = isDistinct;
            conversation.participants = members;
            conversation.localId = localDbId;
            conversation.oaId = oaId;
            conversation.customData = customData;
            conversation.creator = creator;

            // Stored before sending, so the waiting conversation can be found again by the
            // localDbId that goes out in the packet.
            localConversations.put(localDbId, conversation);

            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (callback != null) {
                callbacksByRequestId.put(requestId, callback);
            }
            Packet packet = new Packet(CommandType.CHAT_CREATE_CONVERSATION);
            packet.putValue(requestId, "requestId");
            packet.putValue(conversation.getLocalId(), "localDbId");
            packet.putValue(conversation.isDistinct(), "distinct");
            packet.putValue(conversation.isGroup(), "isGroup");
            packet.putValue(conversation.getName() == null ? "" : conversation.getName(), "name");

            // participantsInfo lists every member with id, display name and avatar. participants
            // leaves out the member whose id equals the conversation's clientId, which is the
            // current user. Example: members [bob, alice] with clientId alice give participants
            // ["bob"] and two info entries.
            JSONArray jParticipantsInfo = new JSONArray();
            JSONArray jParticipants = new JSONArray();
            String ownClientId = conversation.getClientId();
            for (User participant : conversation.getParticipants()) {
                String participantUserId = participant.getUserId();
                JSONObject jParticipant = new JSONObject();
                try {
                    jParticipant.put("userId", participantUserId);
                    jParticipant.put("display_name", participant.getName());
                    jParticipant.put("avatar_url", participant.getAvatarUrl());
                    jParticipantsInfo.put(jParticipant);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (participantUserId != null && ownClientId != null && participantUserId.equals(ownClientId)) {
                    continue;
                }
                jParticipants.put(participant.getUserId());
            }
            packet.putValue(jParticipants, "participants");
            packet.putValue(jParticipantsInfo, "participantsInfo");
            packet.putValue(conversation.getOaId(), "oaId");
            packet.putValue(conversation.getCustomData(), "customData");
            packet.putValue(conversation.getCreator(), "creatorId");
            if (socketSender != null) {
                socketSender.enqueue(packet);
            }
        }
    }

    /**
     * Delegates with no custom data, so the packet carries no customData field.
     */
    public void createLiveChat(String name, CallbackListener<Conversation> callback) {
        createLiveChat(name, null, callback);
    }

    /**
     * Unlike createConversation, this needs no userId. It sends a group, non-distinct conversation
     * with an empty participants array and records nothing in localConversations.
     */
    public void createLiveChat(String name, String customData, CallbackListener<Conversation> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }

        String localDbId = deviceId + "-conversation-" + System.currentTimeMillis();

        Packet packet = new Packet(CommandType.CHAT_CREATE_CONVERSATION);
        packet.putValue(requestId, "requestId");
        packet.putValue(localDbId, "localDbId");
        packet.putValue(false, "distinct");
        packet.putValue(true, "isGroup");
        packet.putValue(name, "name");
        packet.putValue(new JSONArray(), "participants");
        if (customData != null) {
            packet.putValue(customData, "customData");
        }
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    /**
     * Sends messageIds as given in one DELETE_MESSAGES packet; the listener is filed under the
     * request id like the other status calls.
     */
    public void deleteMessages(String convId, JSONArray messageIds, StatusListener statusListener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(requestId, statusListener);
        }

        Packet packet = new Packet(CommandType.DELETE_MESSAGES);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        packet.putValue(messageIds, "messageIds");
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    /**
     * Delegates with an empty phone.
     */
    public void createLiveChatTicket(String chatToken, String userName, String userEmail, String note, StatusListener callback) {
        createLiveChatTicket(chatToken, userName, userEmail, "", note, callback);
    }

    /**
     * Builds the ticket URL on fallbackUrl with a fresh random userId on each call. Name, email,
     * note and phone go through encodeParam, while chatToken and the UUID are appended as they
     * are. A null text field appears in the URL as the word null.
     */
    public void createLiveChatTicket(String chatToken, String userName, String userEmail, String userPhone, String note, StatusListener callback) {
        String userId = UUID.randomUUID().toString();
        String url = new StringBuilder(ApiConfig.getInstance().fallbackUrl + "/v1/chatcustomer/generateticket?key=").append(chatToken)
                .append("&username=").append(encodeParam(userName)).append("&email=").append(encodeParam(userEmail)).append("&userId=").append(userId)
                .append("&note=").append(encodeParam(note)).append("&phone=").append(encodeParam(userPhone)).toString();

        // The request is handed to VolleyHelper and the method returns at once. The outcome
        // arrives through TicketResponseListener, which holds the callback; TicketErrorListener is
        // created without it.
        VolleyHelper.getInstance(context).add(new i_2(0,
                url, null, new TicketResponseListener(callback), new TicketErrorListener()));
    }

    public void getChatProfile(String chatToken, final CallbackListener<ChatProfile> callback) {
        // chatToken is appended without encoding. Success goes to ChatProfileResponseListener and
        // failure to ChatProfileErrorListener, and both are built around the same callback.
        String url = ApiConfig.getInstance().fallbackUrl + "/v1/chatcustomer/getsettingandqueues?key=" + chatToken;
        VolleyHelper.getInstance(context).add(new i_2(0,
                url, null, new ChatProfileResponseListener(callback), new ChatProfileErrorListener(callback)));
    }

    /**
     * Sends only the request id; the list comes back later through the callback filed under that
     * id.
     */
    public void getChatRequests(final CallbackListener<List<ChatRequest>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        Packet packet = new Packet(CommandType.CHAT_REQUEST_LOAD);
        packet.putValue(requestId, "requestId");
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    /**
     * Asks for the conversation between exactly two users, with the current user first and
     * otherUserId second. A null userId fails at once with -1.
     */
    public void getConversationByUserId(String otherUserId, CallbackListener<Conversation> callback) {
        if (userId == null) {
            callback.onError(new MilatroError(-1, "MilatroClient is not connected yet."));
        } else {
            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (callback != null) {
                callbacksByRequestId.put(requestId, callback);
            }

            JSONArray participantArr = new JSONArray();
            participantArr.put(userId);
            participantArr.put(otherUserId);

            Packet packet = new Packet(CommandType.CHAT_CONVERSATION_FOR_USERS);
            packet.putValue(requestId, "requestId");
            packet.putValue(participantArr, "participants");
            if (socketSender != null) {
                socketSender.enqueue(packet);
            }
        }
    }

    public void getConversationFromServer(final String convId, final CallbackListener<Conversation> callback) {
        // Runs on the executor, so the id is drawn and the callback filed on that thread after any
        // earlier queued tasks; RequestFactory.getConversations does the sending.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = ++SessionState.baseTimestamp;
                }
                if (callback != null) {
                    callbacksByRequestId.put(requestId, callback);
                }
                RequestFactory.getConversations(requestId, MilatroClient.this, convId);
            }
        });
    }

    /**
     * These overloads fill in defaults and end in the five-argument form, with isDeleted false and
     * oaId null unless given.
     */
    public void getConversationsAfter(long datetime, int count, final CallbackListener<List<Conversation>> callback) {
        getConversationsAfter(datetime, count, false, callback);
    }

    public void getConversationsAfter(long datetime, int count, boolean isDeleted, final CallbackListener<List<Conversation>> callback) {
        getConversationsAfter(datetime, count, isDeleted, null, callback);
    }

    public void getConversationsAfter(long datetime, int count, String oaId, final CallbackListener<List<Conversation>> callback) {
        getConversationsAfter(datetime, count, false, oaId, callback);
    }

    /**
     * "After" means the window from datetime up to Long.MAX_VALUE, limited to count results, with
     * unread filtering off and no channel type or chat status filter.
     */
    public void getConversationsAfter(long datetime, int count, boolean isDeleted, String oaId, final CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, datetime, Long.MAX_VALUE, count, isDeleted, false, oaId, null, null);
    }

    /**
     * Filter variant: every option, including channel types and chat status, is read from filter,
     * which is dereferenced without a null check.
     */
    public void getConversationsAfter(long datetime, int count, ConversationFilter filter, final CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, datetime, Long.MAX_VALUE, count, filter.isDeleted(), filter.isUnread(), filter.getOaId(),
                filter.getChannelTypes(), filter.getFilterChatStatus());
    }

    /**
     * Same default chain as getConversationsAfter.
     */
    public void getConversationsBefore(long datetime, int count, final CallbackListener<List<Conversation>> callback) {
        getConversationsBefore(datetime, count, false, callback);
    }

    public void getConversationsBefore(long datetime, int count, boolean isDeleted, final CallbackListener<List<Conversation>> callback) {
        getConversationsBefore(datetime, count, isDeleted, null, callback);
    }

    public void getConversationsBefore(long datetime, int count, String oaId, final CallbackListener<List<Conversation>> callback) {
        getConversationsBefore(datetime, count, false, oaId, callback);
    }

    /**
     * "Before" means the window from 0 up to datetime; otherwise the call is the same as
     * getConversationsAfter.
     */
    public void getConversationsBefore(long datetime, int count, boolean isDeleted, String oaId, final CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, 0, datetime, count, isDeleted, false, oaId, null, null);
    }

    public void getConversationsBefore(long datetime, int count, ConversationFilter filter, final CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, 0, datetime, count, filter.isDeleted(), filter.isUnread(), filter.getOaId(),
                filter.getChannelTypes(), filter.getFilterChatStatus());
    }

    /**
     * Delegates with no office account filter.
     */
    public void getLocalConversations(String requestUserId, final CallbackListener<List<Conversation>> callback) {
        getLocalConversations(requestUserId, null, callback);
    }

    /**
     * Reads the local database on the executor. It reports a list through onSuccess, -3 when
     * nothing is found, and -1 for a null user id. With officeAccountId set, only conversations
     * with that oa_id are read. Without it, all the user's conversations are read, but ones with
     * an oaId are kept only for their creator.
     */
    public void getLocalConversations(final String requestUserId, final String officeAccountId, final CallbackListener<List<Conversation>> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (requestUserId == null) {
                    callback.onError(new MilatroError(-1, "User id is null."));
                } else {
                    List<Conversation> conversations = new ArrayList<>();
                    if (officeAccountId != null) {
                        ChatDatabase db = ChatDatabase.getInstance(context);
                        String[] args = {requestUserId, officeAccountId};
                        // Joins each conversation with its participants and their user rows,
                        // giving one row per member. Ordering by conversation_id keeps a
                        // conversation's rows together, which the grouping below relies on. The
                        // LEFT JOINs still return a conversation with no participants, as one row
                        // with null member columns.
                        Cursor cursor = db.readableDb.rawQuery("SELECT conversations.*, members.* FROM conversations LEFT JOIN (SELECT participants.conversation_id,participants.user_id,participants.role,users.*  FROM participants LEFT JOIN users ON participants.user_id = users.user_id) AS members ON conversations.conversation_id = members.conversation_id WHERE conversations.user_id = ? AND conversations.oa_id = ? ORDER BY conversations.conversation_id, members.user_id ASC",
                                args);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {
                                    // As read here, columns 0 to 28 are the conversation's own
                                    // fields, 30 is the member's user id, 31 the role, and 34
                                    // onward are the user details from users.*.
                                    String conversationId = cursor.getString(2);
                                    String memberId = cursor.getString(30);
                                    // Rows of the same conversation only add another member
                                    if (conversations.size() > 0) {
                                        // Example: rows (c1, u1), (c1, u2), (c2, u3) give c1 with
                                        // members u1 and u2, then c2 with u3. Members added on
                                        // later rows get only role, name and avatar, not the
                                        // contact fields read for a conversation's first member.
                                        Conversation last = conversations.get(conversations.size() - 1);
                                        if (conversationId.equals(last.getId())) {
                                            User member = new User(memberId);
                                            member.setRole(User.Role.getRole(cursor.getString(31)));
                                            member.setName(cursor.getString(34));
                                            member.setAvatarUrl(cursor.getString(35));
                                            last.addParticipant(member);
                                            continue;
                                        }
                                    }
                                    Conversation conversation = new Conversation();
                                    conversation.dbId = cursor.getInt(0);
                                    conversation.localId = cursor.getString(1);
                                    conversation.id = conversationId;
                                    conversation.setName(cursor.getString(3));
                                    // Flags are stored as integers, and only 1 counts as true.
                                    conversation.group = cursor.getInt(4) == 1;
                                    conversation.distinct = cursor.getInt(5) == 1;
                                    conversation.clientId = cursor.getString(6);
                                    conversation.createAt = cursor.getLong(7);
                                    conversation.lastMsgId = cursor.getString(8);
                                    conversation.lastMsgSender = cursor.getString(9);
                                    conversation.lastMsgType = Message.Type.getType(cursor.getInt(10));
                                    conversation.totalUnread = cursor.getInt(11);
                                    conversation.creator = cursor.getString(12);
                                    conversation.lastTimeNewMsg = cursor.getLong(13);
                                    conversation.lastMsgState = Message.State.getState(cursor.getInt(14));
                                    conversation.type = Conversation.Type.getType(cursor.getInt(15));
                                    conversation.state = Conversation.State.getState(cursor.getInt(16));
                                    conversation.lastMsgSeq = cursor.getInt(17);
                                    conversation.text = cursor.getString(18);
                                    conversation.updateAt = cursor.getLong(19);
                                    conversation.pinnedMsgId = cursor.getString(20);
                                    conversation.lastReadTime = cursor.getLong(21);
                                    conversation.lastReadMsgId = cursor.getString(22);
                                    conversation.channelType = Conversation.ChannelType.getType(cursor.getInt(23));
                                    conversation.ended = cursor.getInt(24) == 1;
                                    conversation.oaId = cursor.getString(25);
                                    conversation.customData = cursor.getString(26);
                                    conversation.subject = cursor.getString(27);
                                    conversation.description = cursor.getString(28);
                                    // The first row of a conversation supplies its first member
                                    // with every user field read from that row.
                                    ArrayList<User> members = new ArrayList<>();
                                    User member = new User(memberId);
                                    member.setRole(User.Role.getRole(cursor.getString(31)));
                                    member.setName(cursor.getString(34));
                                    member.setAvatarUrl(cursor.getString(35));
                                    member.setEmail(cursor.getString(36));
                                    member.setPhone(cursor.getString(37));
                                    member.setLocation(cursor.getString(38));
                                    member.setBrowser(cursor.getString(39));
                                    member.setPlatform(cursor.getString(40));
                                    member.setDevice(cursor.getString(41));
                                    member.setIpAddress(cursor.getString(42));
                                    member.setHostName(cursor.getString(43));
                                    member.setUserAgent(cursor.getString(44));
                                    members.add(member);
                                    conversation.participants = members;
                                    conversations.add(conversation);
                                } while (cursor.moveToNext());
                            }
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                        // Sorting is done only after grouping, because grouping needs the rows to
                        // stay in conversation_id order.
                        Collections.sort(conversations, new ConversationComparator(12));
                    } else {
                        ChatDatabase db = ChatDatabase.getInstance(context);
                        String[] args = {requestUserId};
                        // Same query without the oa_id condition.
                        Cursor cursor = db.readableDb.rawQuery("SELECT conversations.*, members.* FROM conversations LEFT JOIN (SELECT participants.conversation_id,participants.user_id,participants.role,users.*  FROM participants LEFT JOIN users ON participants.user_id = users.user_id) AS members ON conversations.conversation_id = members.conversation_id WHERE conversations.user_id = ? ORDER BY conversations.conversation_id, members.user_id ASC",
                                args);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {
                                    String conversationId = cursor.getString(2);
                                    String memberId = cursor.getString(30);
                                    // Rows of the same conversation only add another member
                                    if (conversations.size() > 0) {
                                        Conversation last = conversations.get(conversations.size() - 1);
                                        if (conversationId.equals(last.getId())) {
                                            User member = new User(memberId);
                                            member.setRole(User.Role.getRole(cursor.getString(31)));
                                            member.setName(cursor.getString(34));
                                            member.setAvatarUrl(cursor.getString(35));
                                            last.addParticipant(member);
                                            continue;
                                        }
                                    }
                                    Conversation conversation = new Conversation();
                                    conversation.dbId = cursor.getInt(0);
                                    conversation.localId = cursor.getString(1);
                                    conversation.id = conversationId;
                                    conversation.setName(cursor.getString(3));
                                    conversation.group = cursor.getInt(4) == 1;
                                    conversation.distinct = cursor.getInt(5) == 1;
                                    conversation.clientId = cursor.getString(6);
                                    conversation.createAt = cursor.getLong(7);
                                    conversation.lastMsgId = cursor.getString(8);
                                    conversation.lastMsgSender = cursor.getString(9);
                                    conversation.lastMsgType = Message.Type.getType(cursor.getInt(10));
                                    conversation.totalUnread = cursor.getInt(11);
                                    conversation.creator = cursor.getString(12);
                                    conversation.lastTimeNewMsg = cursor.getLong(13);
                                    conversation.lastMsgState = Message.State.getState(cursor.getInt(14));
                                    conversation.type = Conversation.Type.getType(cursor.getInt(15));
                                    conversation.state = Conversation.State.getState(cursor.getInt(16));
                                    conversation.lastMsgSeq = cursor.getInt(17);
                                    conversation.text = cursor.getString(18);
                                    conversation.updateAt = cursor.getLong(19);
                                    conversation.pinnedMsgId = cursor.getString(20);
                                    conversation.lastReadTime = cursor.getLong(21);
                                    conversation.lastReadMsgId = cursor.getString(22);
                                    conversation.channelType = Conversation.ChannelType.getType(cursor.getInt(23));
                                    conversation.ended = cursor.getInt(24) == 1;
                                    conversation.oaId = cursor.getString(25);
                                    conversation.customData = cursor.getString(26);
                                    conversation.subject = cursor.getString(27);
                                    conversation.description = cursor.getString(28);
                                    ArrayList<User> members = new ArrayList<>();
                                    User member = new User(memberId);
                                    member.setRole(User.Role.getRole(cursor.getString(31)));
                                    member.setName(cursor.getString(34));
                                    member.setAvatarUrl(cursor.getString(35));
                                    member.setEmail(cursor.getString(36));
                                    member.setPhone(cursor.getString(37));
                                    member.setLocation(cursor.getString(38));
                                    member.setBrowser(cursor.getString(39));
                                    member.setPlatform(cursor.getString(40));
                                    member.setDevice(cursor.getString(41));
                                    member.setIpAddress(cursor.getString(42));
                                    member.setHostName(cursor.getString(43));
                                    member.setUserAgent(cursor.getString(44));
                                    members.add(member);
                                    conversation.participants = members;
                                    // Official account conversations are only listed for their creator
                                    if (MediaUtils.isBlank(conversation.oaId)) {
                                        conversations.add(conversation);
                                    } else if (conversation.creator.equals(requestUserId)) {
                                        conversations.add(conversation);
                                    }
                                } while (cursor.moveToNext());
                            }
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                        Collections.sort(conversations, new ConversationComparator(10));
                    }
                    // An empty result is reported as error -3 rather than as an empty list, so
                    // callers see -3 when nothing is stored locally.
                    if (conversations.size() > 0) {
                        if (null != callback) {
                            callback.onSuccess(conversations);
                        }
                    } else {
                        if (null != callback) {
                            callback.onError(new MilatroError(-3, "No conversation found."));
                        }
                    }
                }
            }
        });
    }

    /**
     * Same database read and grouping as getLocalConversations, narrowed to the given channel
     * types and to ended or not ended conversations. It reports -1 for a null user id or channel
     * list and -3 when nothing matches.
     */
    public void getLocalConversationsByChannelType(final String requestUserId, final boolean isEnded, final List<Conversation.ChannelType> channelTypes, final CallbackListener<List<Conversation>> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (requestUserId == null) {
                    callback.onError(new MilatroError(-1, "User id is null."));
                } else if (channelTypes == null) {
                    callback.onError(new MilatroError(-1, "Channel type is null."));
                } else {
                    String listChannelType = "";
                    // Builds the comma-separated values for the IN clause. Example: values 1 and 3
                    // give "1,3," and the trailing comma is then cut to "1,3". An empty list
                    // leaves "" and the clause becomes in ().
                    for (int i = 0; i < channelTypes.size(); i++) {
                        listChannelType += channelTypes.get(i).getValue() + ",";
                    }
                    if (!MediaUtils.isBlank(listChannelType)) {
                        listChannelType = listChannelType.substring(0, listChannelType.length() - 1);
                    }
                    ChatDatabase db = ChatDatabase.getInstance(context);
                    int ended = isEnded ? 1 : 0;
                    List<Conversation> conversations = new ArrayList<>();
                    // The type values are written into the SQL text, while user id and ended are
                    // bound parameters; ended is bound as the string "1" or "0".
                    String query = "SELECT conversations.*, members.* FROM conversations LEFT JOIN (SELECT participants.conversation_id,participants.user_id,participants.role,users.*  FROM participants LEFT JOIN users ON participants.user_id = users.user_id) AS members ON conversations.conversation_id = members.conversation_id WHERE conversations.user_id = ? AND conversations.type in ("
                            + listChannelType + ") AND conversations.ended = ? ORDER BY conversations.conversation_id, members.user_id ASC";
                    String[] args = {requestUserId, String.valueOf(ended)};
                    Cursor cursor = db.readableDb.rawQuery(query, args);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                String conversationId = cursor.getString(2);
                                String memberId = cursor.getString(30);
                                // Rows of the same conversation only add another member
                                if (conversations.size() > 0) {
                                    Conversation last = conversations.get(conversations.size() - 1);
                                    if (conversationId.equals(last.getId())) {
                                        User member = new User(memberId);
                                        member.setRole(User.Role.getRole(cursor.getString(31)));
                                        member.setName(cursor.getString(34));
                                        member.setAvatarUrl(cursor.getString(35));
                                        last.addParticipant(member);
                                        continue;
                                    }
                                }
                                Conversation conversation = new Conversation();
                                conversation.dbId = cursor.getInt(0);
                                conversation.localId = cursor.getString(1);
                                conversation.id = conversationId;
                                conversation.setName(cursor.getString(3));
                                conversation.group = cursor.getInt(4) == 1;
                                conversation.distinct = cursor.getInt(5) == 1;
                                conversation.clientId = cursor.getString(6);
                                conversation.createAt = cursor.getLong(7);
                                conversation.lastMsgId = cursor.getString(8);
                                conversation.lastMsgSender = cursor.getString(9);
                                conversation.lastMsgType = Message.Type.getType(cursor.getInt(10));
                                conversation.totalUnread = cursor.getInt(11);
                                conversation.creator = cursor.getString(12);
                                conversation.lastTimeNewMsg = cursor.getLong(13);
                                conversation.lastMsgState = Message.State.getState(cursor.getInt(14));
                                conversation.type = Conversation.Type.getType(cursor.getInt(15));
                                conversation.state = Conversation.State.getState(cursor.getInt(16));
                                conversation.lastMsgSeq = cursor.getInt(17);
                                conversation.text = cursor.getString(18);
                                conversation.updateAt = cursor.getLong(19);
                                conversation.pinnedMsgId = cursor.getString(20);
                                conversation.lastReadTime = cursor.getLong(21);
                                conversation.lastReadMsgId = cursor.getString(22);
                                conversation.channelType = Conversation.ChannelType.getType(cursor.getInt(23));
                                conversation.ended = cursor.getInt(24) == 1;
                                conversation.oaId = cursor.getString(25);
                                conversation.customData = cursor.getString(26);
                                conversation.subject = cursor.getString(27);
                                conversation.description = cursor.getString(28);
                                ArrayList<User> members = new ArrayList<>();
                                User member = new User(memberId);
                                member.setRole(User.Role.getRole(cursor.getString(31)));
                                member.setName(cursor.getString(34));
                                member.setAvatarUrl(cursor.getString(35));
                                member.setEmail(cursor.getString(36));
                                member.setPhone(cursor.getString(37));
                                member.setLocation(cursor.getString(38));
                                member.setBrowser(cursor.getString(39));
                                member.setPlatform(cursor.getString(40));
                                member.setDevice(cursor.getString(41));
                                member.setIpAddress(cursor.getString(42));
                                member.setHostName(cursor.getString(43));
                                member.setUserAgent(cursor.getString(44));
                                members.add(member);
                                conversation.participants = members;
                                conversations.add(conversation);
                            } while (cursor.moveToNext());
                        }
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                    Collections.sort(conversations, new ConversationComparator(13));
                    if (conversations.size() > 0) {
                        if (null != callback) {
                            callback.onSuccess(conversations);
                        }
                    } else {
                        if (null != callback) {
                            callback.onError(new MilatroError(-3, "No conversation found."));
                        }
                    }
                }
            }
        });
    }

    /**
     * Default chain ending in the four-argument form, with isDeleted false and oaId null unless
     * given.
     */
    public void getLastConversations(int count, final CallbackListener<List<Conversation>> callback) {
        getLastConversations(count, false, callback);
    }

    public void getLastConversations(int count, boolean isDeleted, final CallbackListener<List<Conversation>> callback) {
        getLastConversations(count, isDeleted, null, callback);
    }

    public void getLastConversations(int count, String oaId, final CallbackListener<List<Conversation>> callback) {
        getLastConversations(count, false, oaId, callback);
    }

    /**
     * "Last" uses the full window from 0 to Long.MAX_VALUE, so only count limits the result.
     */
    public void getLastConversations(int count, boolean isDeleted, String oaId, final CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, 0, Long.MAX_VALUE, count, isDeleted, false, oaId, null, null);
    }

    /**
     * Same full window, with all options taken from filter, which must not be null.
     */
    public void getLastConversations(int count, ConversationFilter filter, final CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, 0, Long.MAX_VALUE, count, filter.isDeleted(), filter.isUnread(), filter.getOaId(),
                filter.getChannelTypes(), filter.getFilterChatStatus());
    }

    public void getLastUnreadConversations(int count, CallbackListener<List<Conversation>> callback) {
        getLastUnreadConversations(count, null, callback);
    }

    /**
     * Full time window with the unread flag true and deleted conversations excluded.
     */
    public void getLastUnreadConversations(int count, String oaId, CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, 0, Long.MAX_VALUE, count, false, true, oaId, null, null);
    }

    public void getLiveChatToken(String chatToken, String userName, String userEmail, final CallbackListener<String> callback) {
        // As in createLiveChatTicket, each call sends a new random userId and encodes name and
        // email. The token comes back through ChatTokenResponseListener, while
        // ChatTokenErrorListener is built without the callback.
        String userId = UUID.randomUUID().toString();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ApiConfig.getInstance().fallbackUrl).append("/v1/chatcustomer?key=").append(chatToken)
                .append("&username=").append(encodeParam(userName))
                .append("&email=").append(encodeParam(userEmail))
                .append("&userId=").append(userId);
        String url = stringBuilder.toString();

        VolleyHelper.getInstance(context).add(new i_2(0,
                url, null, new ChatTokenResponseListener(callback), new ChatTokenErrorListener()));
    }

    /**
     * The count arrives later through the callback filed under this request id.
     */
    public void getTotalUnread(CallbackListener<Integer> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        Packet packet = new Packet(CommandType.CHAT_UNREAD_CONVERSATION_COUNT);
        packet.putValue(requestId, "requestId");
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    public void getUnreadConversationsAfter(long datetime, int count, CallbackListener<List<Conversation>> callback) {
        getUnreadConversationsAfter(datetime, count, null, callback);
    }

    /**
     * Window from datetime to Long.MAX_VALUE, unread only.
     */
    public void getUnreadConversationsAfter(long datetime, int count, String oaId, CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, datetime, Long.MAX_VALUE, count, false, true, oaId, null, null);
    }

    public void getUnreadConversationsBefore(long datetime, int count, CallbackListener<List<Conversation>> callback) {
        getUnreadConversationsBefore(datetime, count, null, callback);
    }

    /**
     * Window from 0 to datetime, unread only.
     */
    public void getUnreadConversationsBefore(long datetime, int count, String oaId, CallbackListener<List<Conversation>> callback) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (callback != null) {
            callbacksByRequestId.put(requestId, callback);
        }
        RequestFactory.loadConversations(requestId, this, 0, datetime, count, false, true, oaId, null, null);
    }

    /**
     * Reads straight from the database on the calling thread, not through the executor.
     */
    public User getUser(String id) {
        return ChatDatabase.getInstance(context).getUser(id);
    }

    public void getUserInfo(List<String> userIds, final CallbackListener<List<User>> callback) {
        // A null or empty list is rejected with -2 before any request id is drawn.
        if (userIds == null || userIds.isEmpty()) {
            if (callback != null) {
                callback.onError(new MilatroError(-2, "UserIds are invalid"));
            }
            return;
        } else {
            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            String str = "";
            // Joins the ids with ", ". For ids a, b and c, b and c are appended as ", b" and ", c"
            // after the first. While str is still blank, each id goes through ResultUnwrapper.join
            // instead.
            for (String id : userIds) {
                if (MediaUtils.isBlank(str)) {
                    str = ResultUnwrapper.join(str, id);
                } else {
                    str = str + ", " + id;
                }
            }

            if (callback != null) {
                callbacksByRequestId.put(requestId, callback);
            }
            Packet packet = new Packet(CommandType.GET_USER_INFO);
            packet.putValue(requestId, "requestId");
            packet.putValue(str, "userIds");
            if (socketSender != null) {
                socketSender.enqueue(packet);
            }
        }
    }

    /**
     * Asks to join an office account conversation by its server id; the outcome reaches the
     * listener filed under the request id.
     */
    public void joinOaConversation(String convId, StatusListener statusListener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(requestId, statusListener);
        }

        Packet packet = new Packet(CommandType.CHAT_JOIN_OA_CONVERSATION);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    /**
     * Shares RequestFactory.blockUser with blockUser, with the user id moved to the fourth
     * argument.
     */
    public void preventAddingToGroup(String userId, StatusListener statusListener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(requestId, statusListener);
        }
        RequestFactory.blockUser(this, requestId, null, userId);
    }

    /**
     * Checks run in order: not connected, then a token that is null or only whitespace; each is
     * reported as -1 to a non-null callback. Otherwise the token is saved with status
     * "registering" under "push_register_" plus the package name before RequestFactory sends the
     * registration.
     */
    public void registerPushToken(String deviceToken, StatusListener callback) {
        if (!connected) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "MilatroClient not connected.", callback);
            }
        } else if (deviceToken == null || deviceToken.trim().length() == 0) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "Device token can not empty", callback);
            }
        } else {
            String packageName = context.getPackageName();
            String pushTokenKey = ResultUnwrapper.join("push_register_", packageName);
            MilatroPreferences milatroPreferences = MilatroPreferences.getInstance(context);
            milatroPreferences.saveTokenStatus(pushTokenKey, deviceToken, "registering");

            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (callback != null) {
                SessionState.statusListeners.put(requestId, callback);
            }
            RequestFactory.registerPushToken(this, deviceToken, packageName, requestId);
        }
    }

    /**
     * Unlike registerPushToken, this builds the packet itself and adds deleteOthers true with the
     * given package names. It also rejects a null or empty package list with -1.
     */
    public void registerPushTokenAndDeleteOthers(String deviceToken, List<String> packageNames, StatusListener callback) {
        if (!connected) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "MilatroClient not connected.", callback);
            }
        } else if (MediaUtils.isBlank(deviceToken)) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "Device token can not empty", callback);
            }
        } else if (packageNames == null || packageNames.isEmpty()) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "Package names can not empty", callback);
            }
        } else {
            String packageName = context.getPackageName();
            String pushTokenKey = ResultUnwrapper.join("push_register_", packageName);
            MilatroPreferences milatroPreferences = MilatroPreferences.getInstance(context);
            milatroPreferences.saveTokenStatus(pushTokenKey, deviceToken, "registering");

            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (callback != null) {
                SessionState.statusListeners.put(requestId, callback);
            }
            Packet packet = new Packet(CommandType.PUSH_DEVICE_TOKEN_REGISTER);
            packet.putValue(requestId, "requestId");
            // Fixed values sent with every registration from this method.
            packet.putValue(2, "deviceType");
            packet.putValue(true, "production");
            packet.putValue(true, "voip");
            packet.putValue(packageName, "packageName");
            packet.putValue(deviceToken, "deviceToken");
            packet.putValue(true, "deleteOthers");
            if (null != packageNames && packageNames.size() > 0) {
                JSONArray jPackageNames = new JSONArray();
                for (int i = 0; i < packageNames.size(); i++) {
                    jPackageNames.put(packageNames.get(i));
                }
                packet.putValue(jPackageNames, "packageNames");
            }
            if (socketSender != null && !MediaUtils.isBlank(deviceToken)) {
                socketSender.enqueue(packet);
            }
        }
    }

    public void revokeMessages(String conversationId, JSONArray messageIds, boolean isRevokeAll, StatusListener listener) {
        // A null or empty id list is reported as -1 and nothing is sent.
        if (messageIds == null || messageIds.length() == 0) {
            ListenerNotifier.notifyError(-1, "No message id found.", listener);
            return;
        } else {
            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (listener != null) {
                SessionState.statusListeners.put(requestId, listener);
            }

            // isRevokeAll reaches RequestFactory as the integer 1 or 0.
            if (isRevokeAll) {
                RequestFactory.revokeMessages(this, requestId, conversationId, messageIds, 1);
            } else {
                RequestFactory.revokeMessages(this, requestId, conversationId, messageIds, 0);
            }
        }
    }

    /**
     * Sends a JSON object to one user as a CUSTOM_MESSAGE packet; nothing is stored locally.
     */
    public void sendCustomMessage(String to_user, JSONObject customMsg, StatusListener statusListener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(requestId, statusListener);
        }
        Packet packet = new Packet(CommandType.CUSTOM_MESSAGE);
        packet.putValue(requestId, "requestId");
        packet.putValue(to_user, "toUser");
        packet.putValue(customMsg, "message");
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    public void setChangeEventListener(ChangeEventListener listener) {
        changeEventListener = listener;
    }

    /**
     * Assigned on the executor, so the assignment takes its place among the connect and disconnect
     * tasks in submission order. Calling it before connect means that connect's task already sees
     * the listener.
     */
    public void setConnectionListener(final MilatroConnectionListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectionListener = listener;
            }
        });
    }

    /**
     * Replaces the contents of the shared ServerAddresses list. While it is non-empty, connect
     * skips fetching addresses and connectToServer dials its first entry; an empty list makes the
     * next connect fetch again.
     */
    public void setHost(List<SocketAddress> addresses) {
        if (!ServerAddresses.queuedMessages.isEmpty()) {
            ServerAddresses.queuedMessages.clear();
        }
        ServerAddresses.queuedMessages.addAll(addresses);
    }

    public void setLiveChatEventListener(LiveChatEventListener listener) {
        liveChatEventListener = listener;
    }

    public void setTrustAllSsl(boolean trustAllSsl) {
        this.trustAllSsl = trustAllSsl;
    }

    public void setUserTypingEventListener(UserTypingEventListener listener) {
        userTypingListener = listener;
    }

    /**
     * Uses the same connected and token checks as registerPushToken. It then appends a record of
     * this token to the JSON array kept under "push_unregister" in preferences and asks
     * RequestFactory to unregister it.
     */
    public void unregisterPushToken(String deviceToken, StatusListener callback) {
        if (!connected) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "MilatroClient not connected.", callback);
            }
        } else if (deviceToken == null || deviceToken.trim().length() == 0) {
            if (callback != null) {
                ListenerNotifier.notifyError(-1, "Device token can not empty", callback);
            }
        } else {
            String packageName = context.getPackageName();
            // Built as package name, projectId and userId joined by dots. Example:
            // com.example.app, 7 and alice give "com.example.app.7.alice".
            String platformUserId = ParcelHelper.concat(packageName, ".").append(projectId).append(".").append(userId).toString();

            // The return value is unused; the preferences and editor read below are static fields
            // of MilatroPreferences.
            MilatroPreferences.getInstance(context);
            String currentUserId = userId;
            int currentProjectId = projectId;
            // Append this token to the list of pending unregistrations kept in preferences
            JSONArray pendingUnregisters = null;
            String savedUnregisters = MilatroPreferences.preferences.getString("push_unregister", null);
            // An existing array is extended. If the stored text is not valid JSON, the exception
            // leaves pendingUnregisters null and nothing is written back.
            if (savedUnregisters != null) {
                try {
                    pendingUnregisters = new JSONArray(savedUnregisters);
                    JSONObject entry = new JSONObject();
                    entry.put("token", deviceToken);
                    entry.put("user_id", currentUserId);
                    entry.put("project_id", currentProjectId);
                    entry.put("user_name", platformUserId);
                    pendingUnregisters.put(entry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                pendingUnregisters = new JSONArray();
                JSONObject entry = new JSONObject();
                try {
                    entry.put("token", deviceToken);
                    entry.put("user_id", currentUserId);
                    entry.put("project_id", currentProjectId);
                    entry.put("user_name", platformUserId);
                    pendingUnregisters.put(entry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // commit writes synchronously, so the record is saved before the request is sent.
            if (pendingUnregisters != null) {
                MilatroPreferences.editor.putString("push_unregister", pendingUnregisters.toString());
                MilatroPreferences.editor.commit();
            }

            int requestId;
            synchronized (SessionState.callLock) {
                requestId = ++SessionState.baseTimestamp;
            }
            if (callback != null) {
                SessionState.statusListeners.put(requestId, callback);
            }
            RequestFactory.unregisterPushToken(this, deviceToken, packageName, userId, projectId, requestId);
        }
    }

    /**
     * On the calling thread, updates the file path, thumbnail and URL of the row matching both the
     * message id and the client id. It then reports an UPDATE change carrying the same Message
     * object.
     */
    public void updateAttachment(Message msg) {
        ChatDatabase db = ChatDatabase.getInstance(context);
        String[] args = {msg.getFilePath(), msg.getThumbnail(), msg.getFileUrl(), msg.getId(), msg.getClientId()};
        db.writableDb.execSQL("UPDATE messages SET file_path = ?,thumbnail = ?,file_url = ? WHERE message_id = ? AND user_id = ?",
                args);
        if (changeEventListener != null) {
            MilatroChange milatroChange = new MilatroChange(MilatroChange.Type.UPDATE, msg);
            changeEventListener.onChangeEvent(milatroChange);
        }
    }

    public void updateUser(String name, String email, String avatarUrl, StatusListener callback) {
        User user = new User();
        user.setName(name);
        user.setEmail(email);
        user.setAvatarUrl(avatarUrl);
        updateUser(user, callback);
    }

    /**
     * Same as the three-value form, plus the phone number.
     */
    public void updateUser(String name, String email, String avatarUrl, String phone, StatusListener callback) {
        User user = new User();
        user.setName(name);
        user.setEmail(email);
        user.setAvatarUrl(avatarUrl);
        user.setPhone(phone);
        updateUser(user, callback);
    }

    /**
     * First asks the server for the current user's info. On success, the first returned user and
     * the given fields are combined by MediaUtils.copyMissingUserInfo and sent, with
     * UserUpdateCallback as the status listener. On error, the user stored in the local database
     * is used in the same way. If no local user exists, the caller gets -3.
     */
    public void updateUser(final User user, final StatusListener callback) {
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        getUserInfo(userIds, new CallbackListener<List<User>>() {
            @Override
            public void onError(MilatroError error) {
                super.onError(error);
                final ChatDatabase db = ChatDatabase.getInstance(context);
                final User currentUserInfo = db.getUser(userId);
                if (currentUserInfo != null) {
                    MediaUtils.copyMissingUserInfo(currentUserInfo, user);
                    StatusListener listener = new StatusListener() {
                        @Override
                        public void onError(MilatroError error) {
                            super.onError(error);
                            if (callback != null) callback.onError(error);
                        }

                        @Override
                        public void onSuccess() {
                            // Update user info in database
                            if (db.getUser(userId) == null) {
                                db.insertUser(currentUserInfo);
                            } else {
                                db.updateUser(currentUserInfo);
                            }

                            if (callback != null) callback.onSuccess();
                        }
                    };
                    int requestId;
                    synchronized (SessionState.callLock) {
                        requestId = ++SessionState.baseTimestamp;
                    }
                    // The wrapping listener is filed only when the caller passed a callback;
                    // without one, the update is still sent.
                    if (callback != null) {
                        SessionState.statusListeners.put(requestId, listener);
                    }

                    RequestFactory.updateUserInfo(MilatroClient.this, requestId, currentUserInfo);
                } else if (callback != null) {
                    ListenerNotifier.notifyError(-3, "No user found", callback);
                }
            }

            @Override
            public void onSuccess(List<User> result) {
                // Takes the first returned entry as the current user, so the reply must hold at
                // least one user.
                User currentUserInfo = result.get(0);
                MediaUtils.copyMissingUserInfo(currentUserInfo, user);
                StatusListener listener = new UserUpdateCallback(MilatroClient.this, currentUserInfo, callback);
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = ++SessionState.baseTimestamp;
                }
                if (callback != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                RequestFactory.updateUserInfo(MilatroClient.this, requestId, currentUserInfo);
            }
        });
    }

    /**
     * Deletes every row from the four chat tables on the executor; the in-memory maps are left
     * untouched.
     */
    public void clearDb() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase writableDatabase = ChatDatabase.getInstance(context).getWritableDatabase();
                writableDatabase.execSQL("DELETE FROM conversations");
                writableDatabase.execSQL("DELETE FROM messages");
                writableDatabase.execSQL("DELETE FROM participants");
                writableDatabase.execSQL("DELETE FROM users");
            }
        });
    }

    /**
     * Runs on the executor, so the alreadyConnected check and set cannot overlap with disconnect's
     * reset, and repeated calls before a disconnect do nothing. With no addresses set it fetches
     * them; otherwise it connects directly.
     */
    public void connect(final String accessToken) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (alreadyConnected) {
                    return;
                } else {
                    alreadyConnected = true;
                    if (ServerAddresses.queuedMessages.isEmpty()) {
                        fetchServerAddress(MilatroClient.this, accessToken);
                    } else {
                        connectToServer(MilatroClient.this, accessToken);
                    }
                }
            }
        });
    }

    /**
     * Starts from the first address, clears retryOnFailure and records the address in
     * ServerAddresses.secondarySocketAddress. It resolves the host, keeping the last IPv4 and the
     * last IPv6 result, and checks whether the device has an IPv4 address. It then builds one
     * ConnectionThread and wires it into the sender and the heartbeat before starting the threads.
     */
    public static void connectToServer(MilatroClient client, String accessToken) {
        boolean hasIpv4Interface = false;
        client.retryOnFailure = false;
        SocketAddress address = (SocketAddress) ServerAddresses.queuedMessages.get(0);
        client.addressIndex = 0;
        ServerAddresses.secondarySocketAddress = address;
        client.accessToken = accessToken;
        String ip = address.getIp();
        String ipv4 = "";
        String ipv6 = "";
        try {
            // A lookup failure is only logged; ipv4 and ipv6 then stay empty and the raw address
            // string is dialled.
            InetAddress[] resolved = InetAddress.getAllByName(address.getIp());
            if (resolved != null) {
                for (InetAddress inetAddress : resolved) {
                    if (inetAddress != null) {
                        if (inetAddress instanceof Inet4Address) {
                            ipv4 = inetAddress.getHostAddress();
                        } else if (inetAddress instanceof Inet6Address) {
                            ipv6 = inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    if (inetAddresses != null) {
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress inetAddress = inetAddresses.nextElement();
                            String hostAddress = inetAddress.getHostAddress();
                            // A short non-loopback address means the device has an IPv4 address
                            if (hostAddress != null && !inetAddress.isLoopbackAddress() && hostAddress.length() < 17) {
                                hasIpv4Interface = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String host;
        // With an IPv4 address on the device, the resolved IPv4 is used, or the raw address if
        // none resolved. Without one, the resolved IPv6 is used, then the raw address. Example: an
        // IPv6-only device with a name resolving to both dials the IPv6 address.
        if (hasIpv4Interface) {
            host = MediaUtils.isBlank(ipv4) ? ip : ipv4;
        } else if (!MediaUtils.isBlank(ipv6)) {
            host = ipv6;
        } else {
            host = ip;
        }
        // Recreated here because disconnect sets both to null; a connect after disconnect would
        // otherwise have no sender or heartbeat to wire.
        if (client.socketSender == null) {
            client.socketSender = new MessageSendQueue(client);
        }
        if (client.keepAlive == null) {
            client.keepAlive = new HeartbeatThread();
        }
        SocketConnectionListener connectionListener = new SocketConnectionListener(client);
        ConnectionThread connection = new ConnectionThread(connectionListener, host, address.getPort(), true, address.getSslAcceptedIP(),
                client.sslCertificates, client.trustAllSsl);
        client.tcpClient = connection;
        MessageSendQueue sender = client.socketSender;
        // Sender and heartbeat both now hold the connection just created, replacing any earlier
        // one.
        sender.sender = connection;
        client.keepAlive.connection = connection;
        try {
            // Start is skipped when the sender is already running, so a reconnect keeps the
            // existing sender with its new connection.
            if (!sender.running) {
                sender.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            client.tcpClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchServerAddress(MilatroClient client, String accessToken) {
        // Back off before retrying, doubling the delay up to the maximum
        if (client.retryOnFailure) {
            long delay = client.retryDelay;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Logger.getLogger(MilatroClient.class.getName()).log(Level.SEVERE, null, e);
            }
            client.retryDelay *= 2;
            if (client.retryDelay > client.maxRetryDelay) {
                client.retryDelay = client.maxRetryDelay;
            }
        }
        // The access token is appended without encoding. The reply goes to
        // ServerAddressResponseListener and failures to ServerAddressErrorListener, both given
        // this client and the token.
        String url = ApiConfig.getInstance().apiUrl + "/v2/getStringeeServerAddress" + "?access_token=" + accessToken;
        VolleyHelper.getInstance(client.context).add(new i_2(0, url, null,
                new ServerAddressResponseListener(client, accessToken), new ServerAddressErrorListener(client, accessToken)));
    }

    public void disconnect() {
        // Runs on the executor after any earlier connect task. It clears the call, request and
        // room maps, including the static roomsById, resets the backoff, stops the sender and
        // heartbeat through their running flags, and closes the socket if it is open. Finally it
        // clears alreadyConnected so connect can run again.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MilatroClient.this.callsByCallId.clear();
                MilatroClient.this.call2sByCallId.clear();
                MilatroClient.this.callsById.clear();
                MilatroClient.this.pendingRequests.clear();
                MilatroClient.roomsById.clear();
                MilatroClient.this.rooms.clear();
                retryDelay = 500;
                retryOnFailure = false;
                // Teardown runs under SessionState.conversationLock, so it never overlaps another
                // block holding that lock.
                synchronized (SessionState.conversationLock) {
                    if (socketSender != null) {
                        socketSender.running = false;
                        socketSender = null;
                    }
                    if (keepAlive != null) {
                        keepAlive.running = false;
                        keepAlive = null;
                    }
                    if (tcpClient != null) {
                        if (tcpClient.listener != null) {
                            tcpClient.listener.active = false;
                        }
                        if (tcpClient.isConnected()) {
                            tcpClient.close();
                        }
                        tcpClient = null;
                    }
                }
                alreadyConnected = false;
                reconnecting = false;
            }
        });
    }

    /**
     * Only stored; it takes effect with the next ConnectionThread built by connectToServer.
     */
    public void enableSSLSpinning(List<MilatroCertificate> certificates) {
        sslCertificates = certificates;
    }

    public void getConversation(final String localConversationId, final CallbackListener<Conversation> callback) {
        // The callback is filed under the request id before the lookup either way. A local hit for
        // the current user answers at once; a miss, or a null userId, sends a server request with
        // that id instead.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = ++SessionState.baseTimestamp;
                }
                if (callback != null) {
                    callbacksByRequestId.put(requestId, callback);
                }

                Conversation conversation = null;
                if (MilatroClient.this.userId != null) {
                    conversation = ChatDatabase.getInstance(context).getConversation(localConversationId, MilatroClient.this.userId);
                }
                if (conversation != null) {
                    if (callback != null) {
                        callback.onSuccess(conversation);
                    }
                } else {
                    RequestFactory.getConversations(requestId, MilatroClient.this, localConversationId);
                }
            }
        });
    }

    public final ScheduledExecutorService getExecutor() {
        return executor;
    }

    public String getUserId() {
        return userId;
    }

    public int getProjectId() {
        return projectId;
    }

    public boolean isAlreadyConnected() {
        return alreadyConnected;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Returns the live map itself, so changes made through it affect this client.
     */
    public final ConcurrentHashMap<String, MilatroCall> getCallsByCallId() {
        return callsByCallId;
    }

    public final ConcurrentHashMap<String, MilatroCall2> getCall2sByCallId() {
        return call2sByCallId;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    public final Context getContext() {
        return context;
    }

    private static String encodeParam(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
