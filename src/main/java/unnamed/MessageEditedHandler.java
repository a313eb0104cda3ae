/*
 * Applies another participant's edit to the stored message on the client's executor, off the
 * thread that delivered the packet. It parses the packet, finds the message by conversation and
 * message id for the signed-in user, overwrites its text, saves it and then reports an UPDATE
 * change with the saved message.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;

/**
 * Another participant edited a message (CHAT_EDIT_MESSAGE_FROM_SERVER: convId, msgId, content):
 * the stored copy takes the new text and the change listener is told.
 */
public final class MessageEditedHandler extends MessageHandlerRegistry {
    @Override
    public void handle(final MilatroClient client, final Packet packet) {
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                packet.parseJson();
                String convId = packet.optString("convId");
                String msgId = packet.optString("msgId");
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                Message message = db.findMessage(convId, msgId, client.getUserId(), false);
                // An edit for a message this device never stored is dropped, and no change is
                // reported.
                if (message == null) {
                    return;
                }
                message.text = packet.optString("content");
                db.updateMessage(message);
                if (client.changeEventListener != null) {
                    client.changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, message));
                }
            }
        });
    }
}
