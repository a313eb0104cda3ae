/*
 * Handles the server's reply to a message send. The reply's request id selects both a pending
 * status listener and the sent message in client.messagesByRequestId. On success it stamps the
 * message with the local time, saves it to the local database and emits a message UPDATE change.
 * It then fetches the message's conversation so that MessageUpdateCallback can emit a conversation
 * update as well. A non-zero result goes to the listener's onError with the server's message.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;

public final class MessageSentHandler2 extends MessageHandlerRegistry {
    @Override
    public final void handle(MilatroClient client, Packet packet) {
        packet.parseJson();

        try {
            int r = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            StatusListener listener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                if (listener != null) {
                    listener.onSuccess();
                }

                // The message map is read and not emptied here, so the same entry is found again
                // if a second reply arrives with this request id.
                Message message = client.messagesByRequestId.get(requestId);
                if ((message != null)) {
                    // The send time is replaced with this device's clock at the moment the reply
                    // is handled, not a time taken from the packet.
                    message.createdAt = System.currentTimeMillis();
                    ChatDatabase.getInstance(client.context).updateMessage(message);
                    ChangeEventListener changeEventListener = client.changeEventListener;
                    MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, message);
                    if ((changeEventListener != null)) {
                        changeEventListener.onChangeEvent(change);
                    }

                    client.getConversationFromServer(message.getConversationId(), new MessageUpdateCallback(message, changeEventListener));
                }
            } else if (listener != null) {
                // A failure reply without a "message" field throws here, and the catch means the
                // listener is not told of the error.
                listener.onError(new MilatroError(r, packet.getString("message")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public MessageSentHandler2() {
    }
}
