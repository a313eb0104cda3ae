/*
 * Handles the server's reply to a conversation update on a worker thread. The parsed result code
 * "r" and "requestId" locate the waiting status listener and the Conversation stored under that
 * id. A result of 0 reports success, saves the conversation to the local database and emits an
 * UPDATE change event. Any other code reaches only the status listener, as an error carrying that
 * code. A JSON parse failure is printed, and no callback runs.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;

public final class ConversationUpdateTask2 implements Runnable {
    public final MilatroClient client;
    public final Packet response;

    public ConversationUpdateTask2(MilatroClient milatroClient, Packet packet) {
        response = packet;
        client = milatroClient;
    }

    @Override
    public final void run() {
        MilatroClient milatroClient = client;
        Packet packet = response;
        // The JSON must be parsed before any getInteger call; a missing "r" or "requestId" throws
        // JSONException and skips every callback.
        packet.parseJson();
        try {
            int resultCode = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            StatusListener sessionState = SessionState.statusListeners.get(requestId);
            if (resultCode == 0) {
                if (sessionState != null) {
                    sessionState.onSuccess();
                }
                // The conversation is looked up by the same request id as the status listener, so
                // the request must have stored both under that id.
                Conversation conversation = (Conversation) SessionState.callbacks.get(requestId);
                ChatDatabase.getInstance(milatroClient.context).updateConversation(conversation);
                ChangeEventListener changeEventListener = milatroClient.changeEventListener;
                if (changeEventListener != null) {
                    changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, conversation));
                }
            } else if (sessionState != null) {
                sessionState.onError(new MilatroError(resultCode, "Failed to update the conversation."));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
