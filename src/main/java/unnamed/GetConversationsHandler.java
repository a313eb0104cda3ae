/*
 * Handles the server reply to a conversation request, finding the caller through the client's
 * callback map by request id. On success it walks the returned array and builds a Conversation
 * from the first one-to-one entry. Each participant is upserted as a user and as a participant row
 * in ChatDatabase. The last message's delivery state is derived from the participants' sequence
 * numbers, then the conversation row is inserted or merged and passed to the callback. A non-zero
 * code or no usable entry reports an error instead; a JSONException is only printed, and the
 * callback then hears nothing.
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

public final class GetConversationsHandler extends MessageHandlerRegistry {
    @Override
    public final void handle(MilatroClient client, Packet packet) {
        // The packet must be parsed before the typed getters below read it.
        packet.parseJson();

        try {
            int requestId = packet.getInteger("requestId");
            int responseCode = packet.getInteger("r");
            CallbackListener listener = client.callbacksByRequestId.get(requestId);
            // Any non-zero "r" is passed through unchanged as the error code.
            if (responseCode != 0) {
                if (listener != null) {
                    listener.onError(new MilatroError(responseCode, "Failed to get conversations."));
                }

            } else {
                ChatDatabase chatDatabase = ChatDatabase.getInstance(client.context);
                JSONArray convArray = packet.getJsonArray("conversations");
                // An empty or absent array, or one holding only groups, reports error -3.
                if (convArray != null && convArray.length() > 0) {
                    // Only the first one-to-one conversation is stored and reported.
                    for (int i = 0; i < convArray.length(); ++i) {
                        JSONObject convObj = convArray.getJSONObject(i);
                        // optBoolean yields false when the flag is missing, so such an entry
                        // counts as one-to-one.
                        boolean isGroup = convObj.optBoolean("isGroup");
                        if (!isGroup) {
                            String convId = convObj.optString("convId");
                            String localDbId = convObj.optString("localDbId");
                            long lastTimeNewMsg = convObj.optLong("lastTimeNewMsg");
                            Message.Type lastMsgType = Message.Type.getType(convObj.optInt("lastMsgType"));
                            int unread = convObj.optInt("unread");
                            long updatedAt = convObj.optLong("lastUpdate");
                            // Stays empty when the entry has no lastMsg object.
                            String lastMsg = "";
                            JSONObject lastMsgObj = convObj.optJSONObject("lastMsg");
                            if (lastMsgObj != null) {
                                lastMsg = lastMsgObj.optString("content");
                            }

                            String creator = convObj.optString("creator");
                            long createdAt = convObj.optLong("created");
                            String lastMsgSender = convObj.optString("lastMsgSender");
                            JSONObject lastMsgSenderInfo = convObj.optJSONObject("lastMsgSenderInfo");
                            String lastMsgSenderName = "";
                            String lastMsgSenderAvatar = "";
                            if (lastMsgSenderInfo != null) {
                                // The sender id from the info object is used only when the
                                // top-level lastMsgSender is blank, while name and avatar are
                                // always taken from it.
                                if (MediaUtils.isBlank(lastMsgSender)) {
                                    lastMsgSender = lastMsgSenderInfo.optString("user");
                                }

                                lastMsgSenderName = lastMsgSenderInfo.optString("display_name");
                                lastMsgSenderAvatar = lastMsgSenderInfo.optString("avatar_url");
                            }

                            String convName = convObj.optString("convName");
                            JSONArray participantArray = convObj.optJSONArray("participants");
                            long lastSeq = convObj.optLong("convLastSeq");
                            String lastMsgId = convObj.optString("lastMsgId");
                            long lastMsgReceivedSeq = convObj.optLong("lastMsgSeqReceived");
                            Conversation.ChannelType channelType = Conversation.ChannelType.getType(convObj.optInt("channelType"));
                            // LEFT is the starting value; it becomes DEFAULT only if the client's
                            // own user id appears in the participant list.
                            Conversation.State convState = Conversation.State.LEFT;
                            String oaId = convObj.optString("oaId");
                            String customData = convObj.optString("customData");
                            Conversation conv = new Conversation();
                            conv.id = convId;
                            conv.localId = localDbId;
                            conv.lastTimeNewMsg = lastTimeNewMsg;
                            conv.lastMsgType = lastMsgType;
                            conv.totalUnread = unread;
                            conv.updateAt = updatedAt;
                            conv.text = lastMsg;
                            conv.group = isGroup;
                            conv.isInitialized = true;
                            conv.lastMsgSender = lastMsgSender;
                            conv.lastMsgSenderName = lastMsgSenderName;
                            conv.lastMsgSenderAvatar = lastMsgSenderAvatar;
                            conv.setName(convName);
                            conv.lastMsgSeq = lastSeq;
                            conv.lastMsgId = lastMsgId;
                            conv.lastMsgSeqReceived = lastMsgReceivedSeq;
                            conv.oaId = oaId;
                            conv.customData = customData;
                            ArrayList<User> participants = new ArrayList<>();
                            long otherDeliveredSeq = 0L;
                            long otherReadSeq = 0L;
                            long myDeliveredSeq = 0L;
                            long myReadSeq = 0L;
                            // Keeps the largest received and seen sequences separately for the
                            // client and for everyone else. For example, two other users with seen
                            // 7 and 9 give otherReadSeq 9.
                            if (participantArray != null && participantArray.length() > 0) {
                                for (int j = 0; j < participantArray.length(); ++j) {
                                    JSONObject participantObj = participantArray.getJSONObject(j);
                                    String userId = participantObj.optString("user");
                                    if (userId.equals(client.getUserId())) {
                                        convState = Conversation.State.DEFAULT;
                                    }

                                    // getLong throws when either sequence is missing, which aborts
                                    // the whole handler through the JSONException catch without
                                    // any callback.
                                    long lastMsgSeqReceived = participantObj.getLong("lastMsgSeqReceived");
                                    long lastMsgSeqSeen = participantObj.getLong("lastMsgSeqSeen");
                                    if (!userId.equals(client.getUserId())) {
                                        if (lastMsgSeqReceived > otherDeliveredSeq) {
                                            otherDeliveredSeq = lastMsgSeqReceived;
                                        }

                                        if (lastMsgSeqSeen > otherReadSeq) {
                                            otherReadSeq = lastMsgSeqSeen;
                                        }
                                    } else {
                                        if (lastMsgSeqReceived > myDeliveredSeq) {
                                            myDeliveredSeq = lastMsgSeqReceived;
                                        }

                                        if (lastMsgSeqSeen > myReadSeq) {
                                            myReadSeq = lastMsgSeqSeen;
                                        }
                                    }

                                    String displayName = participantObj.optString("displayName", "");
                                    String avatarUrl = participantObj.optString("avatarUrl", "");
                                    String role = participantObj.optString("role");
                                    boolean exist = true;
                                    // Looks the user up first so an existing row is updated rather
                                    // than duplicated. Name, avatar and role overwrite the stored
                                    // values every time, even when they are empty.
                                    User user = chatDatabase.getUser(userId);
                                    if (user == null) {
                                        exist = false;
                                        user = new User(userId);
                                    }

                                    user.setName(displayName);
                                    user.setAvatarUrl(avatarUrl);
                                    user.setRole(User.Role.getRole(role));
                                    if (exist) {
                                        chatDatabase.updateUser(user);
                                    } else {
                                        chatDatabase.insertUser(user);
                                    }

                                    // Participant rows are likewise upserted per conversation and
                                    // user, storing that participant's own received and seen
                                    // sequences.
                                    if (chatDatabase.hasParticipant(convId, userId)) {
                                        chatDatabase.updateParticipant(lastMsgSeqReceived, lastMsgSeqSeen, convId, userId);
                                    } else {
                                        chatDatabase.insertParticipant(convId, userId, lastMsgSeqReceived, lastMsgSeqSeen, User.Role.getRole(role));
                                    }

                                    participants.add(user);
                                }
                            }

                            // Someone else's message is READ once lastSeq is within the client's
                            // seen sequence, else DELIVERED. The client's own message starts SENT
                            // and rises against the others' maxima, with READ checked last so it
                            // wins. For example, lastSeq 10, otherDeliveredSeq 10 and otherReadSeq
                            // 8 give DELIVERED.
                            Message.State state;
                            if (!lastMsgSender.equals(client.getUserId())) {
                                state = Message.State.DELIVERED;
                                if (lastSeq <= myReadSeq) {
                                    state = Message.State.READ;
                                }
                            } else {
                                state = Message.State.SENT;
                                if (lastSeq <= otherDeliveredSeq) {
                                    state = Message.State.DELIVERED;
                                }

                                if (lastSeq <= otherReadSeq) {
                                    state = Message.State.READ;
                                }
                            }

                            // Records otherDeliveredSeq and otherReadSeq against the client's SEND
                            // messages in this conversation before the conversation row itself is
                            // written.
                            chatDatabase.updateSeq(1, Message.MsgType.SEND.getValue(), otherDeliveredSeq, convId, client.getUserId());
                            chatDatabase.updateSeq(2, Message.MsgType.SEND.getValue(), otherReadSeq, convId, client.getUserId());
                            conv.participants = participants;
                            conv.creator = creator;
                            conv.createAt = createdAt;
                            conv.clientId = client.getUserId();
                            // Stores the raw JSON text of the last message object, or an empty
                            // string when it was absent.
                            conv.lastMsg = lastMsgObj != null ? lastMsgObj.toString() : "";
                            conv.lastMsgState = state;
                            conv.channelType = channelType;
                            // Any channel type other than NORMAL marks the conversation as
                            // SUPPORT.
                            conv.type = channelType != Conversation.ChannelType.NORMAL ? Conversation.Type.SUPPORT : Conversation.Type.DEFAULT;
                            conv.state = convState;
                            Conversation oldConv = ChatDatabase.getInstance(client.context).getConversation(convId, client.getUserId());
                            // A new conversation is inserted and its long row id is cast to int
                            // for dbId.
                            if (oldConv == null) {
                                long convDbId = ChatDatabase.getInstance(client.context).insertConversation(conv);
                                conv.dbId = (int) convDbId;
                            } else {
                                conv.dbId = oldConv.dbId;
                                // A stored row with a later update time keeps its update time,
                                // last message type and last-new-message time, so an older server
                                // snapshot cannot move them back. For example, stored 500 against
                                // received 400 keeps 500.
                                if (oldConv.getUpdateAt() > conv.getUpdateAt()) {
                                    conv.updateAt = oldConv.getUpdateAt();
                                    conv.lastMsgType = oldConv.getLastMsgType();
                                    conv.lastTimeNewMsg = oldConv.getLastTimeNewMsg();
                                }

                                ChatDatabase.getInstance(client.context).updateConversation(conv);
                                String oldLocalId = oldConv.getLocalId();
                                // When the server's local id differs from the stored one, the
                                // stored local id is rewritten to the new value.
                                if (oldLocalId != null && !localDbId.equals(oldLocalId)) {
                                    ChatDatabase.getInstance(client.context).updateLocalId(oldLocalId, localDbId);
                                }
                            }

                            if (listener != null) {
                                listener.onSuccess(conv);
                            }
                            // Returning here ends the scan and skips the error report that follows
                            // the loop.
                            return;
                        }
                    }
                    if (listener != null) {
                        listener.onError(new MilatroError(-3, "No conversation found."));
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new MilatroError(-3, "No conversation found."));
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
