/*
 * Handles the server's acknowledgement of a sent message, matched to the local copy by localDbId.
 * On code 0 it tells the status listener, sets both sequence values of the user's participant row
 * to seq, and stamps the local message with the server id, time and SENT state. It then emits an
 * UPDATE change and refreshes the conversation. On any other code it reports the error, deletes
 * the local message and emits a DELETE change.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageSentHandler implements Runnable {
    public final MilatroClient client;
    public final Packet request;

    public MessageSentHandler(MilatroClient client, Packet request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        request.parseJson();
        try {
            int respCode = request.getInteger("r");
            int reqId = request.getInteger("requestId");
            String conversationId = request.getString("convId");
            String localDbId = request.getString("localDbId");
            StatusListener listener = SessionState.statusListeners.get(reqId);
            ChatDatabase db = ChatDatabase.getInstance(client.context);

            if (respCode == 0) {
                // Success
                if (listener != null) {
                    // The status listener is told before any database work, so it fires even if
                    // the local message turns out to be missing.
                    listener.onSuccess();
                }
                String msgId = request.getString("msgId");
                int sequence = request.getInteger("seq");
                JSONObject json = this.request.json;
                // created stays 0 when the packet has no parsed JSON object; if the object exists
                // but has no created key, getLong throws and the rest of the success path is
                // skipped.
                long createdAt = 0;
                if (json != null) {
                    createdAt = json.getLong("created");
                }

                // update sequence
                if (db.isParticipant(conversationId, client.getUserId())) {
                    db.updateSequences(sequence, sequence, conversationId, client.getUserId());
                } else {
                    db.insertParticipant(conversationId, client.getUserId(), sequence, sequence, User.Role.MEMBER);
                }

                // With no local copy, the handler returns before any change event or conversation
                // refresh.
                Message messageForUpdate = db.findMessage(conversationId, localDbId, client.getUserId(), true);
                if (messageForUpdate == null) {
                    return;
                }
                messageForUpdate.conversationId = conversationId;
                messageForUpdate.localId = localDbId;
                messageForUpdate.id = msgId;
                messageForUpdate.setCreatedAt(createdAt);
                messageForUpdate.createdAt = createdAt;
                messageForUpdate.sequence = sequence;
                messageForUpdate.setState(Message.State.SENT);
                db.updateMessage(messageForUpdate);

                // notify change
                ChangeEventListener changeListener = client.changeEventListener;
                if (changeListener != null) {
                    MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, messageForUpdate);
                    changeListener.onChangeEvent(change);
                }

                // refresh the conversation from the server
                ConversationUpdateListener2 listener2 = new ConversationUpdateListener2(changeListener);
                client.getConversationFromServer(conversationId, listener2);
            } else {
                // Error
                if (listener != null) {
                    MilatroError err = new MilatroError(respCode, "Failed to send a message");
                    listener.onError(err);
                }
                // The message is read before it is deleted so the DELETE change can carry the
                // removed object.
                Message messageWillDeleted = db.findMessage(conversationId, localDbId, client.getUserId(), true);
                if (messageWillDeleted == null) {
                    return;
                }
                // Only this one localDbId is removed, and only for the current user.
                db.deleteMessage(conversationId, client.getUserId(), new String[]{localDbId});

                // notify change
                ChangeEventListener changeListener2 = client.changeEventListener;
                if (changeListener2 != null) {
                    MilatroChange change2 = new MilatroChange(MilatroChange.Type.DELETE, messageWillDeleted);
                    changeListener2.onChangeEvent(change2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
