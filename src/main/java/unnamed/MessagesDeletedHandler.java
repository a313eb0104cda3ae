/*
 * Every id in msgIds is looked up locally before anything is deleted, so each DELETE change
 * carries the full message. Ids with no local message produce no event but are still passed to the
 * bulk delete. After the delete, the conversation is fetched from the server again and reported
 * through ConversationChangeCallback.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONArray;
import org.json.JSONException;

/// <summary>Handles a messages-deleted packet: removes the messages locally and emits ChangeEvents.</summary>
public final class MessagesDeletedHandler extends MessageHandlerRegistry {

    @Override
    public final void handle(MilatroClient client, Packet request) {
        request.parseJson();
        try {
            String convId = request.getString("convId");
            JSONArray msgIds = (JSONArray) request.getObject("msgIds");

            // A missing or empty msgIds array does nothing at all, not even the conversation
            // refetch.
            if (msgIds != null && msgIds.length() > 0) {
                String[] deletedIds = new String[msgIds.length()];
                ChangeEventListener changeListener = client.changeEventListener;

                for (int i = 0; i < msgIds.length(); i++) {
                    deletedIds[i] = msgIds.getString(i);

                    Message message = ChatDatabase.getInstance(client.context).findMessage(convId, deletedIds[i], client.getUserId(), false);
                    if (message != null) {
                        MilatroChange change = new MilatroChange(MilatroChange.Type.DELETE, message);
                        if (changeListener != null) {
                            changeListener.onChangeEvent(change);
                        }
                    }
                }

                // The delete runs only after every change event has been sent, so listeners
                // receive DELETE while the rows still exist.
                ChatDatabase.getInstance(client.context).deleteMessagesForUser(convId, client.getUserId(), deletedIds);
                ConversationChangeCallback callback = new ConversationChangeCallback(changeListener);
                client.getConversationFromServer(convId, callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
