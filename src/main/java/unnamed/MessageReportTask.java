/*
 * Handles the server's reply to a message report. It reads the status and request id and notifies
 * the StatusListener registered for that id. On success it also records the reported message's
 * sequence in the database and asks the server for the conversation again. Nothing at all happens
 * when no listener is registered for the id.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;
import com.milatro.messaging.listeners.CallbackListener;

import org.json.JSONException;

public final class MessageReportTask implements Runnable {

    public final Packet response;
    public final MilatroClient client;

    public MessageReportTask(MilatroClient client, Packet response) {
        this.response = response;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet response = this.response;
        response.parseJson();
        try {
            // Keeps the JSONException handler reachable for the compiler.
            if (false) {
                throw (JSONException) null;
            }
            int r = response.getInteger("r");
            int requestId = response.getInteger("requestId");
            StatusListener listener = SessionState.statusListeners.get(requestId);
            if (listener != null) {
                if (r == 0) {
                    listener.onSuccess();
                    Message message = client.messagesByRequestId.get(requestId);
                    if (message != null) {
                        ChatDatabase database = ChatDatabase.getInstance(client.context);
                        long sequence = message.getSequence();
                        String conversationId = message.getConversationId();
                        String clientId = client.getUserId();
                        // First argument 2 is the same one LoadConversationsTask passes with the
                        // highest seen sequence. The entry is keyed by message type, conversation
                        // and current user.
                        database.updateSeq(2, message.getMsgType().getValue(), sequence, conversationId, clientId);
                        CallbackListener conversationListener = new ConversationUpdateCallback(this);
                        client.getConversationFromServer(message.getConversationId(), conversationListener);
                        // The pending message is dropped only after a successful reply; on
                        // failure, or without a listener, it stays in messagesByRequestId.
                        client.messagesByRequestId.remove(Integer.valueOf(requestId));
                    }
                } else {
                    listener.onError(new MilatroError(-1, "Failed to send a message report."));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
