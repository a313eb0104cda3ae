/*
 * Handles a call-status reply packet when run. The packet's JSON is parsed, and then its "r"
 * result code either completes the status listener waiting on the request or reports an error to
 * the matching call's listener.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.listener.StatusListener;

import org.json.JSONException;

public final class CallStatusTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public CallStatusTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public void run() {
        Packet packet = this.packet;
        packet.parseJson();
        try {
            int r = packet.getInteger("r");
            String callId = packet.getString("callId");
            // An r of 0 means success. The listener is looked up by the packet's requestId in the
            // shared SessionState map, and nothing happens if none is registered.
            if (r == 0) {
                int requestId = packet.getInteger("requestId");
                StatusListener sl = SessionState.statusListeners.get(requestId);
                if (sl != null) {
                    sl.onSuccess();
                }
            } else {
                // Only r values 1 and 2 reach the call's listener; any other non-zero r is dropped
                // without notice.
                if (r == 2 || r == 1) {
                    MilatroCall call = this.client.callsByCallId.get(callId);
                    if (call != null) {
                        String message = "";
                        if (r == 1) {
                            message = "This call does not exist on Milatro server.";
                        } else if (r == 2) {
                            message = "This call is answered from another device.";
                        }
                        MilatroCall.MilatroCallListener callListener = call.callListener;
                        if (callListener != null) {
                            // The code is negated, so r 1 arrives as -1 and r 2 as -2, each paired
                            // with its text.
                            callListener.onError(call, -r, message);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
