/*
 * Builds, once at class load, a static table from CommandType codes to the handler objects that
 * process packets of those commands. Each subclass implements handle, which receives the client
 * and a packet. Most entries are registered through three ParcelHelper methods, each given an
 * integer, the map and the code. Nine codes instead get a directly constructed handler instance
 * through put. Adding a command therefore means one more line in the static block, keyed by its
 * code.
 */
package unnamed;

import com.milatro.MilatroClient;
import util.ParcelHelper;

import java.util.HashMap;

public abstract class MessageHandlerRegistry {

    /**
     * This is a raw-typed map, so callers must cast the values they read. It is public and
     * mutable, and it is filled only in the static block below.
     */
    public static final HashMap handlers;

    static {
        // Creating and filling the map in one static block means it is complete before any other
        // code can read handlers.
        handlers = new HashMap<>();
        // Each helper receives its own run of integers across these calls. putHandler gets 0 to 21
        // and putStandardHandler gets 0 to 29, each value once. putFlaggedHandler gets 0 to 29,
        // each once except 21, which appears twice. The same value with different helpers, such as
        // 15 for PUSH_DEVICE_TOKEN_REGISTER and CALL_STATE, is a separate registration. Check
        // which values a helper already receives before adding one.
        ParcelHelper.putHandler(2, handlers, CommandType.PING.code);
        ParcelHelper.putFlaggedHandler(13, handlers, CommandType.AUTHEN.code);
        ParcelHelper.putStandardHandler(9, handlers, CommandType.CALL_START.code);
        ParcelHelper.putStandardHandler(17, handlers, CommandType.CALL_STATE_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(4, handlers, CommandType.CALL_SDP_CANDIDATE_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(19, handlers, CommandType.CALL_STOP.code);
        ParcelHelper.putStandardHandler(23, handlers, CommandType.CALL_STOP_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(12, handlers, CommandType.CALL_START_FROM_SERVER.code);
        ParcelHelper.putFlaggedHandler(21, handlers, CommandType.CALL_DTMF.code);
        // CALL_DTMF2 is registered with the same helper and integer as CALL_DTMF and differs only
        // in its code key.
        ParcelHelper.putFlaggedHandler(21, handlers, CommandType.CALL_DTMF2.code);
        ParcelHelper.putFlaggedHandler(27, handlers, CommandType.CALL_INFO.code);
        ParcelHelper.putFlaggedHandler(29, handlers, CommandType.CALL_INFO_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(6, handlers, CommandType.MSG_FROM_OTHER_DEVICE.code);
        ParcelHelper.putHandler(15, handlers, CommandType.PUSH_DEVICE_TOKEN_REGISTER.code);
        ParcelHelper.putStandardHandler(18, handlers, CommandType.PUSH_DEVICE_TOKEN_UNREGISTER.code);
        ParcelHelper.putStandardHandler(15, handlers, CommandType.CALL_STATE.code);
        ParcelHelper.putFlaggedHandler(16, handlers, CommandType.CUSTOM_MESSAGE.code);
        ParcelHelper.putStandardHandler(28, handlers, CommandType.CUSTOM_MESSAGE_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(7, handlers, CommandType.TRANSFER_CALL.code);
        ParcelHelper.putStandardHandler(27, handlers, CommandType.CHANGE_ATTRIBUTE.code);
        ParcelHelper.putFlaggedHandler(19, handlers, CommandType.SUBSCRIBE_FROM_SERVER.code);
        ParcelHelper.putFlaggedHandler(11, handlers, CommandType.CALL_SDP_CANDIDATE.code);
        ParcelHelper.putFlaggedHandler(23, handlers, CommandType.HOLD.code);
        ParcelHelper.putStandardHandler(20, handlers, CommandType.VIDEO_ENDPOINT_JOIN_ROOM.code);
        ParcelHelper.putHandler(7, handlers, CommandType.VIDEO_PUBLISH_TRACK.code);
        ParcelHelper.putFlaggedHandler(26, handlers, CommandType.VIDEO_ENDPOINT_SDP_FROM_SERVER.code);
        ParcelHelper.putHandler(12, handlers, CommandType.VIDEO_ENDPOINT_CANDIDATE_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(1, handlers, CommandType.VIDEO_LEFT_ROOM.code);
        ParcelHelper.putFlaggedHandler(25, handlers, CommandType.VIDEO_SUBSCRIBE_TRACK.code);
        ParcelHelper.putStandardHandler(16, handlers, CommandType.VIDEO_UNPUBLISH_TRACK.code);
        ParcelHelper.putStandardHandler(22, handlers, CommandType.VIDEO_UNSUBSCRIBE_TRACK.code);
        ParcelHelper.putStandardHandler(21, handlers, CommandType.VIDEO_ROOM_JOINED_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(3, handlers, CommandType.VIDEO_TRACK_ADDED_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(8, handlers, CommandType.VIDEO_TRACK_REMOVED_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(25, handlers, CommandType.VIDEO_ROOM_LEFT_FROM_SERVER.code);
        ParcelHelper.putFlaggedHandler(24, handlers, CommandType.VIDEO_ROOM_SEND_MSG.code);
        ParcelHelper.putFlaggedHandler(4, handlers, CommandType.VIDEO_ROOM_MSG_FROM_SERVER.code);
        ParcelHelper.putStandardHandler(24, handlers, CommandType.CHAT_CREATE_CONVERSATION.code);
        ParcelHelper.putHandler(10, handlers, CommandType.CHAT_DELETE_CONVERSATION.code);
        ParcelHelper.putHandler(6, handlers, CommandType.CHAT_CONVERSATION_LOAD.code);
        ParcelHelper.putHandler(13, handlers, CommandType.CHAT_MESSAGE.code);
        ParcelHelper.putHandler(17, handlers, CommandType.CHAT_MESSAGE_FROM_SERVER.code);
        ParcelHelper.putHandler(19, handlers, CommandType.CHAT_MESSAGE_LOAD.code);
        ParcelHelper.putFlaggedHandler(0, handlers, CommandType.CHAT_MESSAGE_REPORT_FROM_SERVER.code);
        ParcelHelper.putHandler(21, handlers, CommandType.CHAT_MESSAGE_REPORT.code);
        ParcelHelper.putHandler(4, handlers, CommandType.GET_USER_INFO.code);
        ParcelHelper.putFlaggedHandler(3, handlers, CommandType.GET_CONVERSATION.code);
        ParcelHelper.putFlaggedHandler(6, handlers, CommandType.ADD_PARTICIPANTS.code);
        ParcelHelper.putHandler(18, handlers, CommandType.REMOVE_PARTICIPANTS.code);
        // This is the first of the nine codes put directly. Unlike the helper calls, it maps the
        // code to a specific handler class; a later put of the same code would replace this entry,
        // per HashMap.
        handlers.put(CommandType.CHAT_REMOVE_PARTICIPANT_FROM_SERVER.code, new RequestExecutor());
        ParcelHelper.putHandler(14, handlers, CommandType.DELETE_MESSAGES.code);
        ParcelHelper.putStandardHandler(26, handlers, CommandType.UPDATE_CONVERSATION.code);
        ParcelHelper.putHandler(1, handlers, CommandType.CHAT_BLOCK_USER.code);
        handlers.put(CommandType.CHAT_CONVERSATION_FOR_USERS.code, new GetConversationsHandler());
        ParcelHelper.putFlaggedHandler(15, handlers, CommandType.CHAT_UNREAD_CONVERSATION_COUNT.code);
        // The request codes and their FROM_SERVER counterparts for pin, edit and revoke each get a
        // separate handler class.
        handlers.put(CommandType.CHAT_PIN_MESSAGE.code, new PinMessageHandler());
        handlers.put(CommandType.CHAT_PIN_MESSAGE_FROM_SERVER.code, new PinMessageHandler2());
        handlers.put(CommandType.CHAT_EDIT_MESSAGE.code, new MessageSentHandler2());
        handlers.put(CommandType.CHAT_EDIT_MESSAGE_FROM_SERVER.code, new MessageEditedHandler());
        handlers.put(CommandType.CHAT_REVOKE_MESSAGE.code, new DeleteMessageResponseHandler());
        handlers.put(CommandType.CHAT_REVOKE_MESSAGE_FROM_SERVER.code, new MessagesDeletedHandler());
        ParcelHelper.putHandler(3, handlers, CommandType.CHAT_CONVERSATION_ATTACHMENT.code);
        ParcelHelper.putStandardHandler(2, handlers, CommandType.CHAT_SET_ROLE.code);
        // The message-info lookup is also registered directly, rather than through a helper.
        handlers.put(CommandType.GET_MESSAGES_INFO.code, new ListMessagesHandler());
        ParcelHelper.putStandardHandler(0, handlers, CommandType.CHAT_USER_BEGIN_TYPING.code);
        ParcelHelper.putStandardHandler(10, handlers, CommandType.CHAT_USER_END_TYPING.code);
        ParcelHelper.putStandardHandler(5, handlers, CommandType.CHAT_USER_BEGIN_TYPING_NOTIFICATION.code);
        ParcelHelper.putStandardHandler(13, handlers, CommandType.CHAT_USER_END_TYPING_NOTIFICATION.code);
        ParcelHelper.putHandler(5, handlers, CommandType.CHAT_CONVERSATION_ENDED_NOTIFICATION.code);
        ParcelHelper.putHandler(9, handlers, CommandType.CHAT_JOIN_OA_CONVERSATION.code);
        ParcelHelper.putFlaggedHandler(18, handlers, CommandType.CHAT_ROUTE_TO_AGENT.code);
        ParcelHelper.putHandler(0, handlers, CommandType.CHAT_AGENT_RESPONSE.code);
        ParcelHelper.putFlaggedHandler(1, handlers, CommandType.END_CHAT.code);
        ParcelHelper.putHandler(11, handlers, CommandType.RATE_CHAT.code);
        ParcelHelper.putStandardHandler(29, handlers, CommandType.CHAT_USER_UPDATE_INFO.code);
        ParcelHelper.putFlaggedHandler(10, handlers, CommandType.TIMEOUT_ROUTE_TO_AGENT.code);
        ParcelHelper.putFlaggedHandler(14, handlers, CommandType.TIMEOUT_ROUTE_TO_QUEUE.code);
        ParcelHelper.putStandardHandler(11, handlers, CommandType.CHAT_TRANSFER.code);
        ParcelHelper.putStandardHandler(14, handlers, CommandType.CHAT_TRANSFER_FROM_SERVER.code);
        ParcelHelper.putFlaggedHandler(9, handlers, CommandType.AGENT_CONTINUE_CHATTING.code);
        ParcelHelper.putFlaggedHandler(28, handlers, CommandType.CHAT_TRANSFER_RESPONSE.code);
        ParcelHelper.putFlaggedHandler(22, handlers, CommandType.CHAT_SEND_TRANSCRIPT.code);
        ParcelHelper.putFlaggedHandler(7, handlers, CommandType.CHAT_REQUEST_LOAD.code);
        ParcelHelper.putFlaggedHandler(20, handlers, CommandType.VIDEO_ROOM_MAKE_CALL.code);
        ParcelHelper.putFlaggedHandler(2, handlers, CommandType.VIDEO_ROOM_CALL_INVITE.code);
        ParcelHelper.putHandler(8, handlers, CommandType.VIDEO_ROOM_CALL_STATE_FROM_SERVER.code);
        ParcelHelper.putFlaggedHandler(17, handlers, CommandType.VIDEO_ROOM_END_CALL.code);
        ParcelHelper.putHandler(16, handlers, CommandType.VIDEO_ROOM_END_CALL_FROM_SERVER.code);
        ParcelHelper.putHandler(20, handlers, CommandType.VIDEO_ROOM_CALL_INVITE_CANCEL.code);
        ParcelHelper.putFlaggedHandler(5, handlers, CommandType.VIDEO_ROOM_CALL_STATE.code);
        ParcelHelper.putFlaggedHandler(8, handlers, CommandType.VIDEO_ROOM_ENABLE_DISABLE_AUDIO_VIDEO.code);
        ParcelHelper.putFlaggedHandler(12, handlers, CommandType.VIDEO_ROOM_ENABLE_DISABLE_AUDIO_VIDEO_NOTIFICATION.code);
    }

    /**
     * This is the single operation every registered handler supplies: it processes one packet with
     * access to the client.
     */
    public abstract void handle(MilatroClient client, Packet packet);
}
