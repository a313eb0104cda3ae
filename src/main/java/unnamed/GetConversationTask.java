/*
 * Handles the server's reply to a get-conversation request by turning the first entry of listConvs
 * into a Conversation, syncing its participants and users into ChatDatabase, and handing it to the
 * callback registered under the requestId. Participant sequence numbers decide the last message's
 * delivery state and are also written back to the stored messages. An existing stored row is
 * updated and may keep newer local values, while a conversation not yet stored is passed to the
 * callback without being written. An empty list and any non-zero code become errors on the same
 * callback.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetConversationTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public GetConversationTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        packet.parseJson();
        try {
            int resp = packet.getInteger("r");
            // A JSONException while reading is only printed, so the callback is then never called.
            int requestId = packet.getInteger("requestId");
            CallbackListener listener = client.callbacksByRequestId.get(requestId);
            if (resp == 0) {
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                JSONArray convsArr = packet.getJsonArray("listConvs");
                if (convsArr != null && convsArr.length() > 0) {
                    // Only the first entry is used; any further entries in listConvs are ignored.
                    JSONObject jsonObject = convsArr.getJSONObject(0);
                    String id = jsonObject.optString("convId");
                    String localId = jsonObject.optString("localDbId");
                    long lastTimeNewMsg = jsonObject.optLong("lastTimeNewMsg");
                    Message.Type msgType = Message.Type.getType(jsonObject.optInt("lastMsgType"));
                    int unreadCount = jsonObject.optInt("unread");
                    long lastUpdate = jsonObject.optLong("lastUpdate");
                    JSONObject lastMsgObject = jsonObject.optJSONObject("lastMsg");
                    String lastMsg = "";
                    if (lastMsgObject != null) {
                        lastMsg = lastMsgObject.optString("content");
                    }
                    String created = jsonObject.optString("creator");
                    long createdAt = jsonObject.optLong("created");
                    boolean isGroup = jsonObject.optBoolean("isGroup");
                    // Non-group conversations are always distinct; for groups, a missing
                    // isDistinct key defaults to true.
                    boolean isDistinct = false;
                    if (isGroup) {
                        isDistinct = jsonObject.optBoolean("isDistinct", true);
                    } else {
                        isDistinct = true;
                    }
                    String lastMsgSenderId = jsonObject.optString("lastMsgSender");
                    JSONObject lastMsgSenderInfoObject = jsonObject.optJSONObject("lastMsgSenderInfo");
                    String lastMsgSenderName = "";
                    String lastMsgSenderAvatarUrl = "";
                    if(lastMsgSenderInfoObject != null) {
                        // The top-level sender id is kept unless MediaUtils.isBlank reports it
                        // blank, in which case the sender info's user fills it; the name and
                        // avatar come only from the sender info.
                        lastMsgSenderId = MediaUtils.isBlank(lastMsgSenderId) ? lastMsgSenderInfoObject.optString("user") : lastMsgSenderId;
                        lastMsgSenderName = lastMsgSenderInfoObject.optString("display_name");
                        lastMsgSenderAvatarUrl = lastMsgSenderInfoObject.optString("avatar_url");
                    }
                    String conversationName = jsonObject.optString("convName");
                    JSONArray participants = jsonObject.optJSONArray("participants");
                    long convLastSeq = jsonObject.optLong("convLastSeq");
                    String lastMsgId = jsonObject.optString("lastMsgId");
                    // lastMsgSeqReceived comes straight from the server, while lastMsgSeq below
                    // takes the conversation's last sequence, convLastSeq.
                    long lastMsgSequence = jsonObject.optLong("lastMsgSeqReceived");
                    Message.State lastMsgState = Message.State.SENT;
                    // The empty-string fallback leaves pinnedMsgId empty rather than null when the
                    // key is absent.
                    String pinnedMsgId = jsonObject.optString("pinMsgId", "");
                    int channel = jsonObject.optInt("channelType");
                    boolean ended = jsonObject.optBoolean("ended");
                    String oaId = jsonObject.optString("oaId");
                    String customData = jsonObject.optString("customData");
                    Conversation conv = new Conversation();
                    conv.id = id;
                    conv.localId = localId;
                    conv.lastTimeNewMsg = lastTimeNewMsg;
                    conv.lastMsgType = msgType;
                    conv.totalUnread = unreadCount;
                    conv.updateAt = lastUpdate;
                    conv.text = lastMsg;
                    conv.group = isGroup;
                    conv.distinct = isDistinct;
                    conv.lastMsgSender = lastMsgSenderId;
                    conv.lastMsgSenderName = lastMsgSenderName;
                    conv.lastMsgSenderAvatar = lastMsgSenderAvatarUrl;
                    conv.setName(conversationName);
                    conv.lastMsgSeq = convLastSeq;
                    conv.lastMsgId = lastMsgId;
                    conv.lastMsgSeqReceived = lastMsgSequence;
                    conv.pinnedMsgId = pinnedMsgId;
                    conv.channelType = Conversation.ChannelType.getType(channel);
                    // The raw channel number decides the type: any value other than 0 gives
                    // SUPPORT.
                    conv.type = channel != 0 ? Conversation.Type.SUPPORT : Conversation.Type.DEFAULT;
                    conv.ended = ended;
                    conv.oaId = oaId;
                    conv.customData = customData;
                    ArrayList<User> participantList = new ArrayList<>();
                    // The user counts as having LEFT unless their own id appears among the
                    // participants.
                    Conversation.State state = Conversation.State.LEFT;
                    // Highest sequences received/seen by the other participants and by the current user
                    long maxSequenceSeenBySelf = 0;
                    long maxSequenceReceivedByOthers = 0;
                    long maxSequenceSeen = 0;
                    if (participants != null && participants.length() > 0) {
                        long maxSequenceReceivedBySelf = 0;
                        int i = 0;
                        while (i < participants.length()) {
                            JSONObject jsonObject1 = participants.getJSONObject(i);
                            String userId = jsonObject1.optString("user");
                            if (userId.equals(client.getUserId())) {
                                state = Conversation.State.DEFAULT;
                            }
                            long sequenceReceived = jsonObject1.optLong("lastMsgSeqReceived");
                            long sequenceSeen = jsonObject1.optLong("lastMsgSeqSeen");
                            if (!userId.equals(client.getUserId())) {
                                maxSequenceReceivedByOthers = Math.max(maxSequenceReceivedByOthers, sequenceReceived);
                                maxSequenceSeen = Math.max(maxSequenceSeen, sequenceSeen);
                            } else {
                                maxSequenceReceivedBySelf = Math.max(maxSequenceReceivedBySelf, sequenceReceived);
                                maxSequenceSeenBySelf = Math.max(maxSequenceSeenBySelf, sequenceSeen);
                            }
                            String displayName = jsonObject1.optString("displayName", "");
                            String avatarUrl = jsonObject1.optString("avatarUrl", "");
                            String role = jsonObject1.optString("role");

                            // find user
                            User user = db.findUser(userId);
                            if (user == null) {
                                user = new User(userId);
                                user.setName(displayName);
                                user.setAvatarUrl(avatarUrl);
                                user.setRole(User.Role.getRole(role));
                                db.insertUser(user);
                            } else {
                                user.setName(displayName);
                                user.setAvatarUrl(avatarUrl);
                                user.setRole(User.Role.getRole(role));
                                db.updateUser(user);
                            }
                            // find participant
                            if (db.hasParticipant(id, userId)) {
                                db.updateParticipantSeq(sequenceReceived, sequenceSeen, id, userId);
                            } else {
                                db.insertParticipant(id, userId, sequenceReceived, sequenceSeen, User.Role.getRole(role));
                            }

                            participantList.add(user);
                            i += 1;
                        }
                    }
                    // Another user's last message is DELIVERED, or READ if convLastSeq is at or
                    // below the user's own seen maximum. The user's own message stays SENT,
                    // becomes DELIVERED once another participant received it and READ once another
                    // saw it. Example: convLastSeq 7 with others received 7 and seen 5 gives
                    // DELIVERED. With no participants all maxima are 0, so only convLastSeq 0
                    // reaches READ.
                    if (!lastMsgSenderId.equals(client.getUserId())) {
                        lastMsgState = Message.State.DELIVERED;
                        if (convLastSeq <= maxSequenceSeenBySelf) {
                            lastMsgState = Message.State.READ;
                        }
                    } else {
                        if (convLastSeq <= maxSequenceReceivedByOthers) {
                            lastMsgState = Message.State.DELIVERED;
                        }
                        if (convLastSeq <= maxSequenceSeen) {
                            lastMsgState = Message.State.READ;
                        }
                    }

                    // Stored messages in this conversation are updated with the others' highest
                    // received sequence, passed with 1, and their highest seen sequence, passed
                    // with 2, both for the SEND message type.
                    Message.MsgType sendType = Message.MsgType.SEND;
                    db.updateMessageSeq(1, sendType.getValue(), maxSequenceReceivedByOthers, id, client.getUserId());
                    db.updateMessageSeq(2, sendType.getValue(), maxSequenceSeen, id, client.getUserId());

                    conv.participants = participantList;
                    conv.creator = created;
                    conv.createAt = createdAt;
                    conv.clientId = client.getUserId();
                    // lastMsg keeps the whole last-message JSON text, while text holds only its
                    // content string.
                    conv.lastMsg = lastMsgObject != null ? lastMsgObject.toString() : "";
                    conv.lastMsgState = lastMsgState;
                    conv.state = state;
                    // When a stored row exists, it keeps its dbId. A stored updateAt newer than
                    // the server's also keeps the stored lastMsgType and lastTimeNewMsg: stored
                    // 2000 against server 1500 keeps all three local values.
                    Conversation conversationDb = ChatDatabase.getInstance(client.context).findConversation(id, client.getUserId());
                    if (conversationDb != null) {
                        conv.dbId = conversationDb.dbId;
                        if (conversationDb.getUpdateAt() > conv.getUpdateAt()) {
                            conv.updateAt = conversationDb.getUpdateAt();
                            conv.lastMsgType = conversationDb.getLastMsgType();
                            conv.lastTimeNewMsg = conversationDb.getLastTimeNewMsg();
                        }
                        db.updateConversation(conv);
                        // A differing stored localId is replaced by the server's localDbId; a null
                        // stored localId is left as it is.
                        String localIdDb = conversationDb.getLocalId();
                        if (localIdDb != null && !localId.equals(localIdDb)) {
                            db.updateLocalId(localIdDb, localId);
                        }
                    }
                    if (listener != null) {
                        listener.onSuccess(conv);
                    }
                } else {
                    // A success reply with an empty or absent list is reported as error -3.
                    if (listener != null) {
                        listener.onError(new MilatroError(-3, "No conversation found."));
                    }
                }
            } else {
                // The error carries the server's reply code r.
                if (listener != null) {
                    listener.onError(new MilatroError(resp, "Fail to get the conversation info."));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
