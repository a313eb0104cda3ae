/*
 * Turns each incoming server packet into one Runnable, picked by the case number fixed at
 * registration, and queues it on the client's executor, so the thread that read the packet only
 * dispatches. Many cases reuse MilatroEventTask with an event number or ResponseTask with a reply
 * kind, and any case not listed falls to the acknowledgement path. roomJoined matches a join reply
 * to the waiting room through its request id and moves the room into the client's map by room id.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.video.MilatroRoom;

import org.json.JSONException;

/**
 * The third family of packet handlers (registered through ParcelHelper.putStandardHandler): the
 * case picks what runs, on the client's executor, for calls, video rooms, typing notices,
 * conversation create/update and chat transfers. Plain acknowledgements report to the request's
 * StatusListener (ResponseTask).
 */
public final class ServerPacketHandler extends MessageHandlerRegistry {
    /**
     * The same class serves many command codes, told apart only by this number, which never
     * changes after construction.
     */
    public final int caseId;

    public ServerPacketHandler(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void handle(final MilatroClient client, final Packet packet) {
        // Every branch assigns task, so exactly one Runnable is queued per packet; a case with no
        // branch, such as 1, 2, 10 or 11, takes the default ResponseTask with kind 10.
        Runnable task;
        switch (caseId) {
            case 3: // VIDEO_TRACK_ADDED_FROM_SERVER
                task = new VideoTrackAddTask(client, packet);
                break;
            case 4: // CALL_SDP_CANDIDATE_FROM_SERVER
                task = new MilatroEventTask(packet, client, 6);
                break;
            case 5: // CHAT_USER_BEGIN_TYPING_NOTIFICATION
                task = new MilatroEventTask(packet, client, 7);
                break;
            case 6: // MSG_FROM_OTHER_DEVICE
                task = new CallEventHandler(client, packet);
                break;
            case 7: // TRANSFER_CALL
                task = new ResponseTask(packet, 11);
                break;
            case 8: // VIDEO_TRACK_REMOVED_FROM_SERVER
                task = new MilatroEventTask(packet, client, 8);
                break;
            case 9: // CALL_START
                task = new CallStartResponseHandler(client, packet);
                break;
            case 12: // CALL_START_FROM_SERVER
                task = new MilatroEventTask(packet, client, 9);
                break;
            case 13: // CHAT_USER_END_TYPING_NOTIFICATION
                task = new MilatroEventTask(packet, client, 10);
                break;
            case 14: // CHAT_TRANSFER_FROM_SERVER
                task = new TransferChatRequestTask(client, packet);
                break;
            case 15: // CALL_STATE
                task = new CallStatusTask(client, packet);
                break;
            case 17: // CALL_STATE_FROM_SERVER
                task = new SignalingStateTask(client, packet);
                break;
            case 18: // PUSH_DEVICE_TOKEN_UNREGISTER
                task = new MilatroEventTask(packet, client, 11);
                break;
            case 19: // CALL_STOP
                task = new ResponseTask(packet, 14);
                break;
            case 20: // VIDEO_ENDPOINT_JOIN_ROOM
                // Wrapped so that roomJoined also runs on the executor, like every other case.
                task = new Runnable() {
                    @Override
                    public void run() {
                        roomJoined(client, packet);
                    }
                };
                break;
            case 21: // VIDEO_ROOM_JOINED_FROM_SERVER
                task = new MilatroEventTask(packet, client, 12);
                break;
            case 23: // CALL_STOP_FROM_SERVER
                task = new CallEndedHandler(client, packet);
                break;
            case 24: // CHAT_CREATE_CONVERSATION
                task = new CreateConversationTask(client, packet);
                break;
            case 25: // VIDEO_ROOM_LEFT_FROM_SERVER
                task = new MilatroEventTask(packet, client, 13);
                break;
            case 26: // UPDATE_CONVERSATION
                task = new ConversationUpdateTask2(client, packet);
                break;
            case 28: // CUSTOM_MESSAGE_FROM_SERVER
                task = new MilatroEventTask(packet, client, 14);
                break;
            default: // acknowledgements: typing, set role, transfer, leave room, unpublish, attribute, user info
                task = new ResponseTask(packet, 10);
        }
        client.executor.execute(task);
    }

    /** Answer to a join-room request: the room waiting under the request id is connected or fails. */
    static void roomJoined(MilatroClient client, Packet packet) {
        packet.parseJson();
        try {
            // r is the result code: 0 means joined, and any other value becomes the MilatroError's
            // code. A missing r or requestId throws JSONException, which is only printed, and the
            // pending room stays where it was.
            int r = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            // remove takes the room out of the pending map on success and on failure alike, so a
            // repeated reply with the same request id finds nothing and returns.
            MilatroRoom room = MilatroClient.roomsById.remove(requestId);
            if (room == null) {
                return;
            }
            if (r == 0) {
                // The room id comes from the reply only on success, and the room is stored under
                // it in client.rooms before onConnected, so the listener can already find it
                // there.
                room.roomId = packet.getString("roomId");
                room.state = MilatroRoom.State.CONNECTED;
                client.rooms.put(room.roomId, room);
                if (room.listener != null) {
                    room.listener.onConnected(room);
                }
            } else {
                room.state = MilatroRoom.State.DISCONNECTED;
                if (room.listener != null) {
                    room.listener.onError(room, new MilatroError(r, packet.optStringOr("message", "")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
