/*
 * Ends a call when the server reports it ended. The task parses the packet's JSON, finds the call
 * by its callId in the client's call2sByCallId map, and marks it ENDED with status 487. It then
 * tells the call's listener and finally calls cleanup on the call. An unknown callId leaves
 * everything untouched.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;

import org.json.JSONException;

public final class CallEndTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public CallEndTask(MilatroClient milatroClient, Packet packet) {
        this.packet = packet;
        this.client = milatroClient;
    }

    @Override
    public final void run() {
        this.packet.parseJson();
        try {
            // getString rethrows JSONException undeclared; this keeps the catch below legal.
            if (false) {
                throw (JSONException) null;
            }
            // The value is discarded, but the read still requires the key: a missing or non-string
            // roomId throws and ends the task before the call lookup.
            this.packet.getString("roomId");
            String string = this.packet.getString("callId");
            MilatroCall2 milatroCall2 = this.client.call2sByCallId.get(string);
            if (milatroCall2 != null) {
                // The status and signaling state are set before the listener runs, so the callback
                // already sees the ended call, and cleanup runs only after that.
                milatroCall2.callStatus = 487;
                milatroCall2.signalingState = MilatroCall2.SignalingState.ENDED;
                MilatroCall2.MilatroCallListener milatroCallListener = milatroCall2.callListener;
                if (milatroCallListener != null) {
                    milatroCallListener.onSignalingStateChange(milatroCall2, MilatroCall2.SignalingState.ENDED, MilatroCall2.EndCallCause.NORMAL.getValue(), -1, "");
                }
                milatroCall2.cleanup();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
