/*
 * Handles the server's reply to a conversation-list request. It merges each returned conversation
 * into the local ChatDatabase: users, participant rows, read and receive sequences, and the
 * conversation row itself. It then reports the sorted list to the callback registered under the
 * reply's requestId. A nonzero status is passed to onError as the error code, and a missing or
 * empty list gives error -3. A JSONException is only printed, so the callback is never told and
 * any database writes already made for earlier entries stay.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;
import sorting.ConversationComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoadConversationsTask implements Runnable {

    public final Packet response;
    public final MilatroClient client;

    public LoadConversationsTask(MilatroClient client, Packet response) {
        this.response = response;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet response = this.response;
        // The packet is parsed once, before any of the field reads below.
        response.parseJson();

        try {
            int r = response.getInteger("r");
            int requestId = response.getInteger("requestId");
            // The listener may be null; every call to it is guarded, so the database merge below
            // still runs without a registered callback. The entry is not removed from the map
            // here.
            CallbackListener listener = client.callbacksByRequestId.get(requestId);
            List<Conversation> conversations = new ArrayList<>();
            if (r == 0) {
                ChatDatabase database = ChatDatabase.getInstance(client.context);
                JSONArray listConvs = response.getJsonArray("listConvs");
                // A null list and an empty list are treated alike: both end in onError(-3), never
                // in onSuccess with an empty list.
                if (listConvs != null && listConvs.length() > 0) {
                    for (int i = 0; i < listConvs.length(); ++i) {
                        JSONObject convJson = listConvs.getJSONObject(i);
                        String convId = convJson.optString("convId");
                        String localId = convJson.optString("localDbId");
                        long lastTimeNewMsg = convJson.optLong("lastTimeNewMsg");
                        Message.Type lastMsgType =
                                Message.Type.getType(convJson.optInt("lastMsgType"));
                        int unread = convJson.optInt("unread");
                        long updateAt = convJson.optLong("lastUpdate");
                        long createAt = convJson.optLong("created");
                        String creator = "";
                        String lastMsg = "";
                        JSONObject lastMessage = convJson.optJSONObject("lastMsg");
                        // The creator is read from the conversation object, not from lastMsg, and
                        // only when a lastMsg object exists; otherwise it stays empty. For
                        // notifications the text is the whole lastMsg JSON rather than its content
                        // field.
                        if (lastMessage != null) {
                            creator = convJson.optString("creator");
                            lastMsg = lastMessage.optString("content", "");
                            if (lastMsgType == Message.Type.NOTIFICATION) {
                                lastMsg = lastMessage.toString();
                            }
                        }
                        boolean isGroup = convJson.optBoolean("isGroup");
                        // One-to-one conversations are always distinct; for groups a missing
                        // isDistinct flag also defaults to true.
                        boolean isDistinct = true;
                        if (isGroup) {
                            isDistinct = convJson.optBoolean("isDistinct", true);
                        }
                        String lastMsgSender = convJson.optString("lastMsgSender");
                        String lastMsgSenderName = "";
                        String lastMsgSenderAvatar = "";
                        JSONObject lastMsgSenderInfo = convJson.optJSONObject("lastMsgSenderInfo");
                        if (lastMsgSenderInfo != null) {
                            // The sender id from lastMsgSenderInfo is used only when the top-level
                            // lastMsgSender is blank; name and avatar always come from the info
                            // object when it exists.
                            if (MediaUtils.isBlank(lastMsgSender)) {
                                lastMsgSender = lastMsgSenderInfo.optString("user");
                            }
                            lastMsgSenderName = lastMsgSenderInfo.optString("display_name");
                            lastMsgSenderAvatar = lastMsgSenderInfo.optString("avatar_url");
                        }
                        String name = convJson.optString("convName");
                        JSONArray users = convJson.optJSONArray("participants");
                        long lastMsgSeq = convJson.optLong("convLastSeq");
                        String lastMsgId = convJson.optString("lastMsgId");
                        long lastMsgSeqReceived = convJson.optLong("lastMsgSeqReceived");
                        String pinnedMsgId = convJson.optString("pinMsgId", "");
                        int channelType = convJson.optInt("channelType");
                        boolean ended = convJson.optBoolean("ended");
                        String oaId = convJson.optString("oaId");
                        String customData = convJson.optString("customData");
                        Conversation conversation = new Conversation();
                        conversation.id = convId;
                        conversation.localId = localId;
                        conversation.lastTimeNewMsg = lastTimeNewMsg;
                        conversation.lastMsgType = lastMsgType;
                        conversation.totalUnread = unread;
                        conversation.updateAt = updateAt;
                        conversation.text = lastMsg;
                        conversation.group = isGroup;
                        conversation.distinct = isDistinct;
                        conversation.lastMsgSender = lastMsgSender;
                        conversation.lastMsgSenderName = lastMsgSenderName;
                        conversation.lastMsgSenderAvatar = lastMsgSenderAvatar;
                        conversation.setName(name);
                        conversation.lastMsgSeq = lastMsgSeq;
                        conversation.lastMsgId = lastMsgId;
                        conversation.lastMsgSeqReceived = lastMsgSeqReceived;
                        conversation.pinnedMsgId = pinnedMsgId;
                        conversation.channelType = Conversation.ChannelType.getType(channelType);
                        // Any nonzero channelType makes the conversation SUPPORT. For example, 0
                        // gives DEFAULT and 2 gives SUPPORT.
                        conversation.type =
                                channelType != 0 ? Conversation.Type.SUPPORT : Conversation.Type.DEFAULT;
                        conversation.ended = ended;
                        conversation.oaId = oaId;
                        conversation.customData = customData;
                        List<User> participants = new ArrayList<>();
                        // The state stays LEFT unless the current user appears among the
                        // participants, so a missing or empty participant list also yields LEFT.
                        Conversation.State state = Conversation.State.LEFT;
                        // Highest sequences reached by the other participants (min*) and by the current user (max*).
                        long minReceived = 0;
                        long minSeen = 0;
                        long maxReceived = 0;
                        long maxSeen = 0;
                        if (users != null && users.length() > 0) {
                            for (int j = 0; j < users.length(); ++j) {
                                JSONObject userJson = users.getJSONObject(j);
                                String userId = userJson.optString("user");
                                if (userId.equals(client.getUserId())) {
                                    state = Conversation.State.DEFAULT;
                                }
                                long lastReceived = userJson.optLong("lastMsgSeqReceived");
                                long lastSeen = userJson.optLong("lastMsgSeqSeen");
                                String role = userJson.optString("role");
                                if (!userId.equals(client.getUserId())) {
                                    if (lastReceived > minReceived) {
                                        minReceived = lastReceived;
                                    }

                                    if (lastSeen > minSeen) {
                                        minSeen = lastSeen;
                                    }
                                } else {
                                    if (lastReceived > maxReceived) {
                                        maxReceived = lastReceived;
                                    }

                                    if (lastSeen > maxSeen) {
                                        maxSeen = lastSeen;
                                    }
                                }
                                String displayName = userJson.optString("displayName", "");
                                String avatarUrl = userJson.optString("avatarUrl", "");
                                // The user row is upserted, and the name, avatar and role are
                                // overwritten with the reply's values; a missing field overwrites
                                // with an empty string.
                                User user = database.getUser(userId);
                                boolean existingUser = true;
                                if (user == null) {
                                    user = new User(userId);
                                    existingUser = false;
                                }
                                user.setName(displayName);
                                user.setAvatarUrl(avatarUrl);
                                user.setRole(User.Role.getRole(role));
                                if (existingUser) {
                                    database.updateUser(user);
                                } else {
                                    database.insertUser(user);
                                }
                                // The participant row is likewise upserted with this user's own
                                // received and seen sequences.
                                if (database.isParticipant(convId, userId)) {
                                    database.updateParticipant(
                                            lastReceived, lastSeen, convId, userId);
                                } else {
                                    database.insertParticipant(
                                            convId,
                                            userId,
                                            lastReceived,
                                            lastSeen,
                                            User.Role.getRole(role));
                                }
                                participants.add(user);
                            }
                        }
                        Message.State messageState;
                        // For an incoming message, READ means the current user has seen up to
                        // lastMsgSeq: with lastMsgSeq 10, maxSeen 10 gives READ and maxSeen 9
                        // gives DELIVERED. For an outgoing message, lastMsgSeq 10 with minReceived
                        // 12 and minSeen 9 gives DELIVERED. A blank sender takes the incoming
                        // branch.
                        if (!lastMsgSender.equals(client.getUserId())) {
                            messageState = Message.State.DELIVERED;
                            if (lastMsgSeq <= maxSeen) {
                                messageState = Message.State.READ;
                            }
                        } else {
                            messageState = Message.State.SENT;
                            if (lastMsgSeq <= minReceived) {
                                messageState = Message.State.DELIVERED;
                            }
                            if (lastMsgSeq <= minSeen) {
                                messageState = Message.State.READ;
                            }
                        }
                        // The others' highest received sequence (first argument 1) and highest
                        // seen sequence (argument 2) are stored for the current user's sent
                        // messages in this conversation, whether or not the conversation row is
                        // updated below.
                        database.updateSeq(
                                1,
                                Message.MsgType.SEND.getValue(),
                                minReceived,
                                convId,
                                client.getUserId());
                        database.updateSeq(
                                2, Message.MsgType.SEND.getValue(), minSeen, convId, client.getUserId());
                        conversation.participants = participants;
                        conversation.creator = creator;
                        conversation.createAt = createAt;
                        conversation.clientId = client.getUserId();
                        // lastMsg keeps the full lastMsg JSON, while text holds only its content.
                        conversation.lastMsg = lastMessage != null ? lastMessage.toString() : "";
                        conversation.lastMsgState = messageState;
                        conversation.state = state;
                        Conversation existingConversation =
                                ChatDatabase.getInstance(client.context).getConversation(convId, client.getUserId());
                        // A new conversation gets its dbId from the inserted row id, narrowed to
                        // int.
                        if (existingConversation == null) {
                            ChatDatabase database2 = ChatDatabase.getInstance(client.context);
                            long rowId = database2.insertConversation(conversation);
                            conversation.dbId = (int) rowId;
                            conversations.add(conversation);
                        } else {
                            conversation.dbId = existingConversation.dbId;
                            // The newer copy by updateAt wins, and a tie goes to the received
                            // copy. For example, stored 100 against received 90 returns the stored
                            // copy and leaves its row untouched.
                            if (existingConversation.getUpdateAt() <= conversation.getUpdateAt()) {
                                ChatDatabase database2 = ChatDatabase.getInstance(client.context);
                                database2.updateConversation(conversation);
                                conversations.add(conversation);
                            } else {
                                conversations.add(existingConversation);
                            }
                            String oldLocalId = existingConversation.getLocalId();
                            // localId comes from optString and so is never null; only the stored
                            // id needs the null check before the rename.
                            if (oldLocalId != null && !localId.equals(oldLocalId)) {
                                ChatDatabase database2 = ChatDatabase.getInstance(client.context);
                                database2.updateLocalId(oldLocalId, localId);
                            }
                        }
                    }

                    // The list is sorted once, after every entry is merged, so the callback
                    // receives it in comparator order rather than server order.
                    Collections.sort(conversations, new ConversationComparator(14));
                    if (listener != null) {
                        listener.onSuccess(conversations);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new MilatroError(-3, "No conversation found."));
                    }
                }
            } else if (listener != null) {
                listener.onError(new MilatroError(r, "Failed to load conversations"));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
