/*
 * Handles the server's reply to a create-conversation request: the reply code r decides between
 * reporting an error to the callback registered under the packet's requestId and building a
 * Conversation from the packet. Code 0 reads the conversation from the last message's content and
 * the top-level participants, code 2 from the info object and per-participant sequence numbers,
 * and both upsert users and participants in ChatDatabase along the way. The result reuses the
 * client's in-memory Conversation for the same localDbId when one exists. It is then inserted or
 * updated in the database and handed first to the callback, then to the change listener as an
 * INSERT.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CreateConversationTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public CreateConversationTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        // Parsed before any field is read; later direct uses of packet.json still guard against
        // null, so a packet that fails to parse yields false, 0 and null for those fields.
        packet.parseJson();
        // Any JSONException raised while reading the packet ends in the catch below, which only
        // prints it, so neither the callback nor the change listener is told.
        try {
            int r = packet.getInteger("r");
            int packetId = packet.getInteger("requestId");
            CallbackListener quickCallbackListenerByPacketId = client.callbacksByRequestId.get(packetId);
            // Any code other than 0 or 2 is a failure; the error carries r as its code, and when
            // no callback is registered the failure goes nowhere.
            if (r != 0 && r != 2) {
                if (quickCallbackListenerByPacketId != null) {
                    quickCallbackListenerByPacketId.onError(new MilatroError(r, "Failed to create a conversation"));
                }
            } else {
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                // Code 0 carries the id under convId and code 2 under group; the rest of the
                // method branches on r the same way.
                String convId = r == 0 ? packet.optString("convId") : packet.optString("group");
                String localId = packet.optString("localDbId");
                // Reusing the in-memory object keyed by localDbId means the Conversation already
                // held for that local id is the one filled in and handed back; only when none is
                // cached is a fresh one made and tagged with the same localId.
                Conversation localConv = client.localConversations.get(localId);
                if (localConv == null) {
                    localConv = new Conversation();
                    localConv.localId = localId;
                }
                Message.Type lastMsgType = Message.Type.getType(packet.optInteger("lastMsgType"));
                String sender = packet.optString("lastMsgSender");
                ArrayList<User> participants = new ArrayList<>();
                // These are defaults that the code-2 branch may overwrite: the last message starts
                // as SENT, and the user starts as having LEFT until found among the participants.
                Message.State state = Message.State.SENT;
                Conversation.ChannelType channelType = Conversation.ChannelType.getType(packet.optInteger("channelType"));
                Conversation.State convState = Conversation.State.LEFT;
                String oaId = packet.optString("oaId");
                String customData = packet.optString("customData");
                // When packet.json is null these reads fall back to false or null, and a null
                // lastMsg sends control down the all-defaults branch at the end.
                boolean isGroup = packet.json != null ? packet.json.optBoolean("isGroup") : false;
                boolean isDistinct = packet.json != null ? packet.json.optBoolean("distinct") : false;
                JSONObject lastMsgObj = packet.json != null ? packet.json.optJSONObject("lastMsg") : null;
                String lastMsg;
                String lastMsgId;
                String lastMsgDisplay;
                String senderName;
                String senderAvatar;
                String creator;
                String name;
                long lastMsgSeq;
                long created;
                long updated;
                // Each branch below must assign every one of these locals before the shared
                // assignment block; created, for instance, is only set at the ends of the nested
                // branches.
                if (lastMsgObj != null) {
                    // lastMsg, the conversation's preview text, is only replaced on code 0; on
                    // code 2 it stays empty.
                    lastMsg = "";
                    if (r == 0) {
                        // The same content key is read twice: as a string for the preview text,
                        // and as an object whose JSON text becomes the last-message display and
                        // whose creator and groupName fields give the conversation's creator and
                        // name.
                        String messageObj = lastMsgObj.optString("content");
                        JSONObject contentObj = lastMsgObj.optJSONObject("content");
                        lastMsgDisplay = contentObj != null ? contentObj.toString() : "";
                        lastMsgSeq = lastMsgObj.optLong("seq");
                        lastMsgId = lastMsgObj.optString("id");
                        lastMsgType = Message.Type.getType(lastMsgObj.optInt("type"));
                        // The top-level lastMsgSender wins; the sender info inside the last
                        // message only fills it when MediaUtils.isBlank reports it blank.
                        if (MediaUtils.isBlank(sender)) {
                            JSONObject senderInfo = lastMsgObj.optJSONObject("senderInfo");
                            if (senderInfo != null) {
                                sender = senderInfo.optString("user");
                            }
                        }
                        JSONArray participantsArr = packet.getJsonArray("participants");
                        updated = packet.json != null ? packet.json.optLong("lastUpdate") : 0L;
                        JSONObject groupContentObj = lastMsgObj.optJSONObject("content");
                        if (groupContentObj != null) {
                            creator = groupContentObj.optString("creator");
                            name = groupContentObj.optString("groupName");
                        } else {
                            name = "";
                            creator = "";
                        }
                        senderName = "";
                        senderAvatar = "";
                        // Each participant is stored as a User, inserted or updated by id; finding
                        // the current user's id marks the conversation DEFAULT instead of LEFT.
                        // The participant matching the last sender supplies the sender's display
                        // name and avatar.
                        if (participantsArr != null && participantsArr.length() > 0) {
                            for (int i = 0; i < participantsArr.length(); i++) {
                                JSONObject joUser = participantsArr.getJSONObject(i);
                                String userId1 = joUser.optString("user");
                                if (userId1.equals(client.getUserId())) {
                                    convState = Conversation.State.DEFAULT;
                                }
                                String displayName = joUser.optString("displayName");
                                String avatarUrl = joUser.optString("avatarUrl");
                                String cRole = joUser.optString("role");
                                User u = new User(userId1);
                                u.setName(displayName);
                                u.setAvatarUrl(avatarUrl);
                                u.setRole(User.Role.getRole(cRole));
                                participants.add(u);
                                if (db.findUser(userId1) == null) {
                                    db.insertUser(u);
                                } else {
                                    db.updateUser(u);
                                }
                                if (sender.equals(u.getUserId())) {
                                    senderName = u.getName();
                                    senderAvatar = u.getAvatarUrl();
                                }
                            }
                        }
                        // The whole participant array, possibly null, is passed to the database
                        // for this conversation after its users have been stored.
                        db.updateParticipants(convId, participantsArr);
                        lastMsg = messageObj;
                    } else {
                        // Code 2 starts from these empty values and then overwrites most of them
                        // in the block just below.
                        lastMsgSeq = 0L;
                        updated = 0L;
                        senderName = "";
                        lastMsgDisplay = "";
                        senderAvatar = "";
                        name = "";
                        creator = "";
                        lastMsgId = null;
                    }
                    // On code 2 the whole lastMsg object becomes the display text, while the id
                    // and sequence come from the top-level lastMsgId and seq keys rather than from
                    // inside lastMsg.
                    if (r == 2) {
                        lastMsgDisplay = lastMsgObj.toString();
                        lastMsgId = packet.optStringOr("lastMsgId", null);
                        lastMsgSeq = packet.json != null ? packet.json.optLong("seq") : 0L;
                        JSONObject senderInfoObj = packet.json != null ? packet.json.optJSONObject("lastMsgSenderInfo") : null;
                        if (senderInfoObj != null) {
                            if (MediaUtils.isBlank(sender)) {
                                sender = senderInfoObj.optString("user");
                            }
                            senderName = senderInfoObj.optString("display_name");
                            senderAvatar = senderInfoObj.optString("avatar_url");
                        }
                        // Without an info object there are no participants to read, so state stays
                        // SENT and convState stays LEFT.
                        JSONObject infoObj = packet.json != null ? packet.json.optJSONObject("info") : null;
                        if (infoObj != null) {
                            updated = infoObj.optLong("lastUpdate");
                            creator = infoObj.optString("creator");
                            created = infoObj.optLong("created");
                            name = infoObj.optString("name");
                            JSONArray participants1 = infoObj.optJSONArray("participants");
                            // The isGroup value read from info overrides the top-level flag read
                            // earlier.
                            isGroup = infoObj.optBoolean("isGroup");
                            // Highest sequences received/seen by the other participants and by the current user
                            long maxSeqReceivedByOthers = 0L;
                            long maxSeqSeenByOthers = 0L;
                            long maxSeqReceivedBySelf = 0L;
                            long maxSeqSeenBySelf = 0L;
                            if (participants1 != null && participants1.length() > 0) {
                                for (int i = 0; i < participants1.length(); i++) {
                                    JSONObject jsonObject1 = participants1.getJSONObject(i);
                                    String userId2 = jsonObject1.optString("user");
                                    if (userId2.equals(client.getUserId())) {
                                        convState = Conversation.State.DEFAULT;
                                    }
                                    String displayName = jsonObject1.optString("displayName");
                                    String avatarUrl = jsonObject1.optString("avatarUrl");
                                    String role = jsonObject1.optString("role");
                                    long l1 = jsonObject1.optLong("lastMsgSeqReceived");
                                    long l2 = jsonObject1.optLong("lastMsgSeqSeen");
                                    // Participant rows keep each member's received and seen
                                    // sequence numbers; an existing row gets only its sequences
                                    // updated, while a new row also gets the role.
                                    if (db.hasParticipant(convId, userId2)) {
                                        db.updateParticipantSeq(l1, l2, convId, userId2);
                                    } else {
                                        db.insertParticipant(convId, userId2, l1, l2, User.Role.getRole(role));
                                    }
                                    User newUser = new User(userId2);
                                    newUser.setName(displayName);
                                    newUser.setAvatarUrl(avatarUrl);
                                    newUser.setRole(User.Role.getRole(role));
                                    participants.add(newUser);
                                    if (db.findUser(userId2) == null) {
                                        db.insertUser(newUser);
                                    } else {
                                        db.updateUser(newUser);
                                    }
                                    // Sequences are split by whether the participant is the
                                    // current user, keeping the highest received and seen values
                                    // on each side; all four maxima start at 0.
                                    if (!userId2.equals(client.getUserId())) {
                                        if (l1 > maxSeqReceivedByOthers) {
                                            maxSeqReceivedByOthers = l1;
                                        }
                                        if (l2 > maxSeqSeenByOthers) {
                                            maxSeqSeenByOthers = l2;
                                        }
                                    } else {
                                        if (l1 > maxSeqReceivedBySelf) {
                                            maxSeqReceivedBySelf = l1;
                                        }
                                        if (l2 > maxSeqSeenBySelf) {
                                            maxSeqSeenBySelf = l2;
                                        }
                                    }
                                }
                            }
                            // For someone else's message the state is DELIVERED, raised to READ
                            // when its sequence is at or below what this user has seen. For the
                            // user's own message it stays SENT unless others received it, and
                            // becomes READ once others saw it. Example: own message at seq 10 with
                            // others received 10 and seen 9 gives DELIVERED; seen 12 would give
                            // READ. Because the maxima start at 0, a message at seq 0 counts as
                            // READ even with no participants.
                            if (!sender.equals(client.getUserId())) {
                                state = Message.State.DELIVERED;
                                if (lastMsgSeq <= maxSeqSeenBySelf) {
                                    state = Message.State.READ;
                                }
                            } else {
                                if (lastMsgSeq <= maxSeqReceivedByOthers) {
                                    state = Message.State.DELIVERED;
                                }
                                if (lastMsgSeq <= maxSeqSeenByOthers) {
                                    state = Message.State.READ;
                                }
                            }
                        } else {
                            // With no info object, updated is still 0 from the defaults, so
                            // created is 0 as well.
                            created = updated;
                        }
                    } else {
                        // Code 0 reads no creation time, so created takes the lastUpdate value
                        // read above, or 0 when packet.json was null.
                        created = updated;
                    }
                } else {
                    // With no last-message object, every string field is empty, lastMsgId is null
                    // and all times and sequences are 0; the sender, channel, flags and ids read
                    // earlier are still applied.
                    lastMsgId = null;
                    created = 0L;
                    lastMsgSeq = 0L;
                    lastMsg = "";
                    senderName = "";
                    senderAvatar = "";
                    creator = "";
                    name = "";
                    lastMsgDisplay = "";
                    updated = 0L;
                }
                localConv.id = convId;
                localConv.clientId = client.getUserId();
                localConv.lastMsgType = lastMsgType;
                localConv.creator = creator;
                localConv.createAt = created;
                localConv.text = lastMsg;
                localConv.updateAt = updated;
                localConv.lastMsgSender = sender;
                localConv.lastMsgSenderName = senderName;
                localConv.lastMsgSenderAvatar = senderAvatar;
                localConv.setName(name);
                localConv.group = isGroup;
                localConv.distinct = isDistinct;
                localConv.participants = participants;
                localConv.lastMsgSeq = lastMsgSeq;
                localConv.lastMsgId = lastMsgId;
                localConv.lastMsg = lastMsgDisplay;
                // lastMsgSeqReceived is set to the same sequence as lastMsgSeq.
                localConv.lastMsgSeqReceived = lastMsgSeq;
                localConv.lastMsgState = state;
                localConv.channelType = channelType;
                // Any channel type other than NORMAL makes this a SUPPORT conversation.
                localConv.type = channelType != Conversation.ChannelType.NORMAL ? Conversation.Type.SUPPORT : Conversation.Type.DEFAULT;
                localConv.state = convState;
                localConv.oaId = oaId;
                localConv.customData = customData;
                // The row is looked up by server id and current user. A new row's returned id is
                // narrowed to int for dbId, while an existing row keeps its dbId and is
                // overwritten with this object's fields.
                Conversation conversation2 = db.findConversation(convId, client.getUserId());
                if (conversation2 == null) {
                    localConv.dbId = (int) db.insertConversation(localConv);
                } else {
                    localConv.dbId = conversation2.dbId;
                    db.updateConversation(localConv);
                }
                // The callback gets the conversation before the listener does, and the listener is
                // sent an INSERT change even when an existing row was updated.
                if (quickCallbackListenerByPacketId != null) {
                    quickCallbackListenerByPacketId.onSuccess(localConv);
                }
                ChangeEventListener eventListener = client.changeEventListener;
                if (eventListener != null) {
                    eventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.INSERT, localConv));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
