/*
 * Applies a delivery or read receipt for a conversation. It calls updateMessageState with the
 * reported status and lastMsgSeq for the current user's sent messages. It advances the sender's
 * received or seen sequence in participants. It then raises an UPDATE change event for the
 * looked-up message when its state moves forward.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageStateTask implements Runnable {
    public final MilatroClient client;
    public final Packet request;

    public MessageStateTask(MilatroClient client, Packet request) {
        this.request = request;
        this.client = client;
    }

    @Override
    public void run() {
        MilatroClient client = this.client;
        Packet request = this.request;
        ChatDatabase database;
        Message message;
        int status;
        request.parseJson();
        try {
            String convId = request.getString("convId");
            status = request.getInteger("status");
            // seq stays 0 when the parsed JSON is absent.
            long seq = 0;
            JSONObject data = request.json;
            if (data != null) {
                seq = data.getLong("lastMsgSeq");
            }
            database = ChatDatabase.getInstance(client.context);
            // The message is read before updateMessageState runs, so the comparison below uses its
            // state from before this receipt.
            message = database.findMessage(convId, seq, client.getUserId());
            database.updateMessageState(status, Message.MsgType.SEND.getValue(), seq, convId, client.getUserId());
            String userId = request.getString("from");
            if (database.isParticipant(convId, userId)) {
                // Status 1 sets last_msg_received_seq and status 2 sets last_msg_seen_seq. Any
                // other status leaves participants untouched, and so does a sender who is not a
                // participant.
                if (status == 1) {
                    database.writableDb.execSQL("UPDATE participants SET last_msg_received_seq = ? WHERE conversation_id = ? AND user_id =? ", new String[]{String.valueOf(seq), convId, userId});
                } else if (status == 2) {
                    database.writableDb.execSQL("UPDATE participants SET last_msg_seen_seq = ? WHERE conversation_id = ? AND user_id =? ", new String[]{String.valueOf(seq), convId, userId});
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (message != null) {
            Message.State state = Message.State.INITIALIZE;
            if (status == 1) {
                state = Message.State.DELIVERED;
            } else if (status == 2) {
                state = Message.State.READ;
            }
            // The event fires only when the mapped state ranks above the current one, so a receipt
            // never moves a message back to a lower state.
            if (state.getValue() > message.getState().getValue()) {
                ChangeEventListener changeEventListener = client.changeEventListener;
                // Without a listener the in-memory message state is not changed either.
                if (changeEventListener != null) {
                    message.setState(state);
                    changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, message));
                }
            }
        }
    }
}
