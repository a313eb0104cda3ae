/*
 * The listener sees ENDED and status 487 already stored on the call, because both fields are set
 * before the callback; releaseCall runs last. An unknown callId leaves the packet with no effect,
 * and a JSON error is printed and swallowed.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;

import org.json.JSONException;

/// <summary>Handles a call-ended packet: marks the call ended with status 487, notifies the listener and releases the call.</summary>
public final class CallEndedHandler implements Runnable {
    public final MilatroClient client;
    public final Packet request;

    public CallEndedHandler(MilatroClient client, Packet request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        this.request.parseJson();
        try {
            String callId = this.request.getString("callId");

            // Only MilatroCall ids are looked up; MilatroCall2 ids are ignored.
            MilatroCall call = this.client.callsByCallId.get(callId);
            if (call != null) {
                MilatroCall.SignalingState end = MilatroCall.SignalingState.ENDED;
                call.signalingState = end;
                call.callStatus = 487;
                MilatroCall.MilatroCallListener listener = call.callListener;
                if (listener != null) {
                    // App-to-phone calls get the reason "Bye" and all other calls get an empty
                    // reason; the other arguments are the same in both cases.
                    if (call.isAppToPhoneCall()) {
                        listener.onSignalingStateChange(call, end, "Ended", -1, "Bye");
                    } else {
                        listener.onSignalingStateChange(call, end, "Ended", -1, "");
                    }
                }
                // The call is released even when no listener is attached.
                call.releaseCall(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
