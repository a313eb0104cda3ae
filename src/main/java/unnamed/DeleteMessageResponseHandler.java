/*
 * Handles the server's reply to a message delete. It reports the outcome to the status listener
 * registered under the packet's requestId. On success it raises a DELETE change for each locally
 * stored message, removes the messages from the local database, and refetches the conversation so
 * that an UPDATE change follows. A non-zero "r" code goes to the status listener as an error
 * carrying the packet's message text.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONArray;
import org.json.JSONException;

public final class DeleteMessageResponseHandler extends MessageHandlerRegistry {
    @Override
    public final void handle(MilatroClient client, Packet packet) {
        packet.parseJson();
        try {
            int code = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            // The listener is looked up here but not removed, and when none is registered the
            // status callbacks are skipped.
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (code == 0) {
                if (statusListener != null) {
                    statusListener.onSuccess();
                }
                String convId = packet.getString("convId");
                JSONArray msgIdArray = (JSONArray) packet.getObject("msgIds");
                if (msgIdArray != null && msgIdArray.length() > 0) {
                    String[] msgIds = new String[msgIdArray.length()];
                    ChangeEventListener changeEventListener = client.changeEventListener;
                    for (int i = 0; i < msgIdArray.length(); i++) {
                        String id = msgIdArray.getString(i);
                        msgIds[i] = id;
                        // Each message is read before deleteMessages runs, because the DELETE
                        // event carries the stored message. Ids not found locally raise no event
                        // but are still passed to the delete.
                        Message message = ChatDatabase.getInstance(client.context).getMessage(convId, id, client.getUserId(), false);
                        if (message != null) {
                            MilatroChange change = new MilatroChange(MilatroChange.Type.DELETE, message);
                            if (changeEventListener != null) {
                                changeEventListener.onChangeEvent(change);
                            }
                        }
                    }
                    ChatDatabase.getInstance(client.context).deleteMessages(convId, client.getUserId(), msgIds);
                    client.getConversationFromServer(convId, new ConversationUpdateCallback2(changeEventListener));
                }
            } else if (statusListener != null) {
                statusListener.onError(new MilatroError(code, packet.getString("message")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
