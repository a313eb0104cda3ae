/*
 * Handles the server reply to a pin or unpin request. On success it notifies the status listener
 * stored under the request id. If a message was recorded for that request, it then sets or clears
 * the conversation's pinned message id, saves it and emits an UPDATE change event. A non-zero code
 * reports the server's message text as the error.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;

public final class PinMessageHandler extends MessageHandlerRegistry {
    @Override
    public final void handle(MilatroClient client, Packet packet) {
        packet.parseJson();

        try {
            int responseCode = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            boolean pin = packet.getBool("isPin");
            StatusListener listener = SessionState.statusListeners.get(requestId);
            if (responseCode == 0) {
                if (listener != null) {
                    listener.onSuccess();
                }

                // The message map entry is removed only on this path, after the conversation
                // update. A reply for an unrecorded request changes nothing locally.
                Message message = client.messagesByRequestId.get(requestId);
                if (message != null) {
                    Conversation conversation = ChatDatabase.getInstance(client.context).getConversation(message.getConversationId(), client.getUserId());
                    if (conversation != null) {
                        if (pin) {
                            conversation.pinnedMsgId = message.getId();
                        } else {
                            // Unpinning stores an empty string rather than null.
                            conversation.pinnedMsgId = "";
                        }

                        ChatDatabase.getInstance(client.context).updateConversation(conversation);
                        ChangeEventListener changeEventListener = client.changeEventListener;
                        if (changeEventListener != null) {
                            MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
                            changeEventListener.onChangeEvent(change);
                        }
                    }

                    client.messagesByRequestId.remove(Integer.valueOf(requestId));
                }
            } else if (listener != null) {
                listener.onError(new MilatroError(responseCode, packet.getString("message")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
