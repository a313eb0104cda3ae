/*
 * Turns client operations into Packet objects, one static method per CommandType, and queues them
 * on client.socketSender. Each method builds the packet, adds the request id and operation fields,
 * adds optional fields only when they are set, and enqueues the packet if a send queue exists.
 * When socketSender is null the packet is discarded, and nothing in these methods reports that.
 * Replies are matched by the requestId the caller supplies.
 */
package unnamed;

import app.core.LiveDataObserver;

import com.milatro.MilatroClient;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.ConversationFilter;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request packets and hands them to the client's send queue.
 */
public abstract class RequestFactory {
    /**
     * The two lastUpdate bounds and limit are sent exactly as given; the remaining parameters are
     * optional filters.
     */
    public static void loadConversations(
            int requestId,
            final MilatroClient client,
            long lastUpdateGreater,
            long lastUpdateSmaller,
            int limit,
            boolean loadAllConversations,
            boolean unread,
            String oaId,
            List<Conversation.ChannelType> channelTypes,
            ConversationFilter.ConversationFilterChatSupportStatus status
    ) {
        Packet packet = new Packet(CommandType.CHAT_CONVERSATION_LOAD);
        packet.putValue(lastUpdateGreater, "lastUpdateGreater");
        packet.putValue(lastUpdateSmaller, "lastUpdateSmaller");
        packet.putValue(limit, "limit");
        packet.putValue(requestId, "requestId");

        // Boolean filters are written only when true, so a false flag is absent from the packet
        // rather than sent as false.
        if (loadAllConversations) {
            packet.putValue(true, "loadAllConversations");
        }

        if (unread) {
            packet.putValue(true, "unread");
        }

        if (oaId != null) {
            packet.putValue(oaId, "oaId");
        }

        // channelTypes go out as a JSON array of their getValue codes, so two types give a
        // two-element array; a null or empty list omits the key.
        if (channelTypes != null && !channelTypes.isEmpty()) {
            JSONArray channelTypeArray = new JSONArray();
            for (int i = 0; i < channelTypes.size(); i++) {
                channelTypeArray.put(channelTypes.get(i).getValue());
            }
            packet.putValue(channelTypeArray, "channelTypes");
        }

        if (status != null) {
            // The chat support status filter is sent under the key ended.
            packet.putValue(status.getValue(), "ended");
        }

        // The queue is read into a local once, so the null check and the enqueue use the same
        // reference even if socketSender is replaced meanwhile.
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * convIds is sent as one string exactly as given.
     */
    public static void getConversations(int requestId, final MilatroClient client, String convIds) {
        Packet packet = new Packet(CommandType.GET_CONVERSATION);
        packet.putValue(convIds, "convIds");
        packet.putValue(requestId, "requestId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void loadMessages(int requestId, final MilatroClient client, String convId, long seqGreater, long seqSmaller, int limit, final String sort, int loadDeletedMessage, int loadDeletedMessageContent, boolean allowToLoadHistory) {
        Packet packet = new Packet(CommandType.CHAT_MESSAGE_LOAD);
        packet.putValue(requestId, "requestId");
        packet.putValue(seqGreater, "seqGreater");
        packet.putValue(seqSmaller, "seqSmaller");
        packet.putValue(convId, "convId");
        packet.putValue(sort, "sort");
        packet.putValue(limit, "limit");
        packet.putValue(loadDeletedMessage, "loadDeletedMessage");
        packet.putValue(loadDeletedMessageContent, "loadDeletedMessageContent");

        // allowToLoadHistory is added only when true, like the filters in loadConversations.
        if (allowToLoadHistory) {
            packet.putValue(allowToLoadHistory, "allowToLoadHistory");
        }

        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * The body is a nested JSON object under message: the text is copied into both content and
     * text, and a type-specific sub-object is added.
     */
    public static void sendMessage(final MilatroClient client, int requestId, Message message) {
        Packet packet = new Packet(CommandType.CHAT_MESSAGE);
        packet.putValue(requestId, "requestId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", message.getText());
            jsonObject.put("text", message.getText());
            jsonObject.put("messageType", message.getType().getValue());
            // A type with no case below gets no sub-object, only content, text, messageType and
            // any metadata.
            switch (message.getType()) {
                case LOCATION:
                    JSONObject location = new JSONObject();
                    location.put("lat", message.getLatitude());
                    location.put("lon", message.getLongitude());
                    jsonObject.put("location", location);
                    break;

                case CONTACT:
                    JSONObject contact = new JSONObject();
                    contact.put("vcard", message.getContact());
                    jsonObject.put("contact", contact);
                    break;

                case PHOTO:
                    JSONObject photo = new JSONObject();
                    photo.put("filePath", message.getFileUrl());
                    photo.put("thumbnail", message.getThumbnailUrl());

                    // The photo ratio is measured from the local file when a non-empty local path
                    // exists; otherwise the ratio already stored on the message is sent.
                    if (message.getFilePath() != null && message.getFilePath().length() > 0) {
                        photo.put("ratio", MediaUtils.getImageAspectRatio(message.getFilePath()));
                    } else {
                        photo.put("ratio", message.getImageRatio());
                    }

                    jsonObject.put("photo", photo);
                    break;

                case AUDIO:
                    JSONObject audio = new JSONObject();
                    audio.put("filePath", message.getFileUrl());
                    audio.put("duration", message.getDuration());
                    jsonObject.put("audio", audio);
                    break;

                case VIDEO:
                    JSONObject video = new JSONObject();
                    video.put("filePath", message.getFileUrl());
                    video.put("thumbnail", message.getThumbnailUrl());

                    // For video the ratio is measured from the local thumbnail, not the video
                    // file; an empty thumbnail falls back to the stored ratio.
                    if (message.getThumbnail() != null && message.getThumbnail().length() > 0) {
                        video.put("ratio", MediaUtils.getImageAspectRatio(message.getThumbnail()));
                    } else {
                        video.put("ratio", message.getImageRatio());
                    }

                    video.put("duration", message.getDuration());
                    jsonObject.put("video", video);
                    break;

                case FILE:
                    JSONObject file = new JSONObject();
                    file.put("filePath", message.getFileUrl());
                    file.put("filename", message.getFileName());
                    file.put("length", message.getFileLength());
                    jsonObject.put("file", file);
                    break;

                case STICKER:
                    JSONObject sticker = new JSONObject();
                    sticker.put("category", message.getStickerCategory());
                    sticker.put("name", message.getStickerName());
                    jsonObject.put("sticker", sticker);
                    break;
            }

            JSONObject customData = message.getCustomData();
            if (customData != null) {
                jsonObject.put("metadata", customData);
            }

        } catch (JSONException e) {
            // The trace is only printed; the packet is still sent with whatever fields were added
            // before the failure.
            e.printStackTrace();
        }

        packet.putValue(jsonObject, "message");
        // type repeats messageType at the top level, and the message's local id goes out as
        // localDbId.
        packet.putValue(message.getType().getValue(), "type");
        packet.putValue(message.getConversationId(), "convId");
        packet.putValue(message.getLocalId(), "localDbId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * The receipt identifies the message by its sequence and creation time, and state is sent
     * under the key status.
     */
    public static void reportMessageStatus(final MilatroClient client, int requestId, Message message, int state) {
        Packet packet = new Packet(CommandType.CHAT_MESSAGE_REPORT);
        packet.putValue(message.getSequence(), "lastMsgSeq");
        packet.putValue(message.getCreatedAt(), "lastMsgTimestamp");
        packet.putValue(state, "status");
        packet.putValue(message.getConversationId(), "convId");
        packet.putValue(requestId, "requestId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * All eleven user fields are passed to putValue unconditionally, unlike the optional fields
     * elsewhere in this class.
     */
    public static void updateUserInfo(final MilatroClient client, int requestId, User user) {
        Packet packet = new Packet(CommandType.CHAT_USER_UPDATE_INFO);
        packet.putValue(requestId, "requestId");
        packet.putValue(user.getName(), "display_name");
        packet.putValue(user.getEmail(), "email");
        packet.putValue(user.getAvatarUrl(), "avatar_url");
        packet.putValue(user.getPhone(), "phone");
        packet.putValue(user.getLocation(), "location");
        packet.putValue(user.getBrowser(), "browser");
        packet.putValue(user.getPlatform(), "platform");
        packet.putValue(user.getDevice(), "device");
        packet.putValue(user.getIpAddress(), "ipaddress");
        packet.putValue(user.getHostName(), "hostname");
        packet.putValue(user.getUserAgent(), "useragent");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * The call status goes out under the key code.
     */
    public static void sendCallState(final MilatroClient client, int requestId, String callId, int status) {

        Packet packet = new Packet(CommandType.CALL_STATE);
        packet.putValue(requestId, "requestId");
        packet.putValue(callId, "callId");
        packet.putValue(status, "code");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void setVideoRoomMediaEnabled(final MilatroClient client, int requestId, String callId,
                                         int mediaType, boolean enable, String serverTrackId) {
        Packet packet = new Packet(CommandType.VIDEO_ROOM_ENABLE_DISABLE_AUDIO_VIDEO);
        packet.putValue(requestId, "requestId");
        // The callId parameter is sent under the key roomId.
        packet.putValue(callId, "roomId");
        packet.putValue(mediaType, "mediaType");
        packet.putValue(enable, "enable");
        packet.putValue(serverTrackId, "serverTrackId");

        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void blockUser(MilatroClient client, int requestId, String blockUser, String blockGroupInvite) {
        Packet packet = new Packet(CommandType.CHAT_BLOCK_USER);
        packet.putValue(requestId, "requestId");

        // Either block field is left out when null, so a packet with both null carries only
        // requestId.
        if (blockUser != null) {
            packet.putValue(blockUser, "blockUser");
        }

        if (blockGroupInvite != null) {
            packet.putValue(blockGroupInvite, "block_group_invite");
        }

        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void setConversationRole(final MilatroClient client, int requestId, String conversationId,
                                    String userId, User.Role role) {
        Packet packet = new Packet(CommandType.CHAT_SET_ROLE);
        // putParam is given requestId together with convId, and no separate putValue for requestId
        // follows.
        LiveDataObserver.putParam(requestId, packet, "convId", conversationId);
        packet.putValue(userId, "userId");
        packet.putValue(role.getValue(), "role");

        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void revokeMessages(final MilatroClient client, int requestId, String conversationId,
                               JSONArray sequenceArray, int revokeType) {
        Packet packet = new Packet(CommandType.CHAT_REVOKE_MESSAGE);
        LiveDataObserver.putParam(requestId, packet, "convId", conversationId);
        // sequenceArray is sent unchanged under msgIds, and revokeType under delete.
        packet.putValue(sequenceArray, "msgIds");
        packet.putValue(revokeType, "delete");

        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void setCallHold(final MilatroClient client, int requestId, String callId, boolean holding) {
        Packet packet = new Packet(CommandType.HOLD);
        packet.putValue(requestId, "requestId");
        packet.putValue(callId, "callId");
        packet.putValue(holding, "hold");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void sendAgentResponse(final MilatroClient client, int requestId, String conversationId,
                                  boolean accept, int channelType) {
        Packet packet = new Packet(CommandType.CHAT_AGENT_RESPONSE);
        packet.putValue(requestId, "requestId");
        packet.putValue(conversationId, "convId");
        // accept goes out under the key answer, the same key sendTransferResponse uses.
        packet.putValue(accept, "answer");
        packet.putValue(channelType, "channelType");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void registerPushToken(final MilatroClient client, String token, String bundleIdSafe,
                                  int requestId) {
        Packet packet = new Packet(CommandType.PUSH_DEVICE_TOKEN_REGISTER);
        packet.putValue(requestId, "requestId");
        // deviceType, production and voip are constants here; only the token and the package name
        // vary between calls.
        packet.putValue(2, "deviceType");
        packet.putValue(true, "production");
        packet.putValue(true, "voip");
        packet.putValue(bundleIdSafe, "packageName");
        packet.putValue(token, "deviceToken");
        MessageSendQueue sendQueue = client.socketSender;
        // A blank token is never queued, so the packet that was built is discarded.
        if (sendQueue != null && !MediaUtils.isBlank(token)) {
            sendQueue.enqueue(packet);
        }
    }

    public static void unregisterPushToken(final MilatroClient client, String token, String bundleIdSafe,
                                    String userId, int projectId, int requestId) {
        Packet packet = new Packet(CommandType.PUSH_DEVICE_TOKEN_UNREGISTER);
        packet.putValue(requestId, "requestId");
        packet.putValue(2, "deviceType");
        packet.putValue(bundleIdSafe, "packageName");
        packet.putValue(token, "deviceToken");
        // Unlike registration, unregistration also sends projectId and userId, and it omits
        // production and voip.
        packet.putValue(projectId, "projectId");
        packet.putValue(userId, "userId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null && !MediaUtils.isBlank(token)) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * Same fields as sendCallState, but under VIDEO_ROOM_CALL_STATE.
     */
    public static void sendVideoRoomCallState(final MilatroClient client, int requestId, String callId, int status) {

        Packet packet = new Packet(CommandType.VIDEO_ROOM_CALL_STATE);
        packet.putValue(requestId, "requestId");
        packet.putValue(callId, "callId");
        packet.putValue(status, "code");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public static void sendTransferResponse(final MilatroClient client, int requestId, String conversationId,
                                     boolean accept) {
        Packet packet = new Packet(CommandType.CHAT_TRANSFER_RESPONSE);
        packet.putValue(requestId, "requestId");
        packet.putValue(conversationId, "convId");
        packet.putValue(accept, "answer");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }
}
