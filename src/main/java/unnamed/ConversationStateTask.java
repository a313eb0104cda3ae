/*
 * A Runnable that reads a server reply packet and settles one pending status listener from the
 * static SessionState.statusListeners map, keyed by request id.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import org.json.JSONException;

/**
 * Server reply to routing a live chat to an agent: the listener waiting on requestId hears the
 * outcome (r == 0 is success) and is then dropped.
 */
public final class ConversationStateTask implements Runnable {
    public final MilatroClient client;
    public final Packet request;

    public ConversationStateTask(MilatroClient client, Packet request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        request.parseJson();
        try {
            int r = request.getInteger("r");
            int requestId = request.getInteger("requestId");
            // remove both fetches and unregisters the listener, so a repeated reply for the same
            // id finds nothing and is ignored.
            StatusListener statusListener = SessionState.statusListeners.remove(requestId);
            if (statusListener != null) {
                // Any nonzero r becomes the error code of the MilatroError passed to onError.
                if (r == 0) {
                    statusListener.onSuccess();
                } else {
                    statusListener.onError(new MilatroError(r, "Failed to route the chat to an agent."));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
