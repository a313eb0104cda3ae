/*
 * Applies a pin or unpin event to a locally stored conversation. The event's conversation id is
 * looked up for the current user, and the pinned message id is set, or cleared to an empty string.
 * The conversation is then saved back and a conversation UPDATE change is emitted. Conversations
 * not in the local database are ignored.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;

public final class PinMessageHandler2 extends MessageHandlerRegistry {
    @Override
    public final void handle(MilatroClient client, Packet packet) {
        packet.parseJson();

        try {
            String msgId = packet.getString("msgId");
            String convId = packet.getString("convId");
            // All three fields are required; a missing one throws JSONException, so the event is
            // dropped before the database is touched.
            boolean isPin = packet.getBool("isPin");

            Conversation conv = ChatDatabase.getInstance(client.context).getConversation(convId, client.getUserId());
            if ((conv != null)) {
                if (isPin) {
                    conv.pinnedMsgId = msgId;
                } else {
                    // Unpinning stores an empty string rather than null, so readers see "" when no
                    // message is pinned.
                    conv.pinnedMsgId = "";
                }

                // The change is saved before listeners hear of it, so a listener that reloads from
                // the database sees the new pin.
                ChatDatabase.getInstance(client.context).updateConversation(conv);
                ChangeEventListener changeListener = client.changeEventListener;
                if ((changeListener != null)) {
                    MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conv);
                    changeListener.onChangeEvent(change);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public PinMessageHandler2() {
    }
}
