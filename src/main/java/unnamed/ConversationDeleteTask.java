/*
 * Processes the server's reply to a conversation delete request. run() parses the packet and
 * notifies the StatusListener registered under its requestId. On success it also removes the
 * conversation from the local ChatDatabase and reports a DELETE change to the client's change
 * listener.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;

import org.json.JSONException;

public final class ConversationDeleteTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public ConversationDeleteTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        packet.parseJson();
        try {
            int r = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            // The listener is looked up before branching so both outcomes can use it. When none is
            // registered, the success path still cleans up the database.
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                if (statusListener != null) {
                    statusListener.onSuccess();
                }
                String convId = packet.getString("convId");
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                // The conversation is loaded before deletion because the change event carries that
                // object. If it is not stored locally, nothing is deleted and no event fires.
                Conversation conversation = db.getConversation(convId, client.getUserId());
                if (conversation != null) {
                    db.deleteConversation(convId, client.getUserId());
                    if (client.changeEventListener != null) {
                        client.changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.DELETE, conversation));
                    }
                }
            } else if (statusListener != null) {
                // r becomes the error code, together with the packet's message field or the
                // fallback text "Error".
                MilatroError error = new MilatroError(r, packet.optStringOr("message", "Error"));
                statusListener.onError(error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
