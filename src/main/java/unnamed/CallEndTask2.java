/*
 * Handles a server notice that a call has ended. It finds the call by the notice's callId; unless
 * that call is BUSY, it marks the call ENDED, turns the server's end-cause text into the SDK's
 * EndCallCause value and reports it to the call's listener. Whenever the call is found, the code
 * then leaves the call's room, if it has one, and runs cleanup. An unknown callId does nothing,
 * and a JSONException while reading the notice stops the task after its trace is printed.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.video.MilatroRoom;

import org.json.JSONException;

public final class CallEndTask2 implements Runnable {
    /**
     * The received notice; run() parses it, then reads callId and endCallCause from it.
     */
    public final Packet response;
    public final MilatroClient client;

    @Override
    public final void run() {
        MilatroCall2 call;
        this.response.parseJson();
        try {
            String callId = this.response.getString("callId");
            // A callId with no entry in call2sByCallId ends the task with no state change and no
            // callback.
            call = this.client.call2sByCallId.get(callId);
            if (call != null) {
                // A BUSY call keeps its state and its listener is not told; only the room leave
                // and the cleanup below still run for it.
                if (call.getState() != MilatroCall2.SignalingState.BUSY) {
                    // State and status are written before the listener runs, so the call object
                    // passed to the listener already holds ENDED. callStatus is set to 487
                    // whatever the end cause is.
                    call.signalingState = MilatroCall2.SignalingState.ENDED;
                    call.callStatus = 487;
                    MilatroCall2.MilatroCallListener callListener = call.callListener;
                    MilatroCall2.SignalingState signalingState = MilatroCall2.SignalingState.ENDED;
                    // A notice without endCallCause is treated as NORMAL, which the switch then
                    // maps exactly like an explicit NORMAL.
                    String endCause = this.response.optStringOr("endCallCause", "NORMAL");
                    // map the server's end cause to the SDK's value
                    switch (endCause) {
                        case "NORMAL":
                            endCause = MilatroCall2.EndCallCause.NORMAL.getValue();
                            break;
                        case "NOT_ENOUGH_MONEY":
                            endCause = MilatroCall2.EndCallCause.NOT_ENOUGH_MONEY.getValue();
                            break;
                        case "MAX_CONNECT_TIME":
                            endCause = MilatroCall2.EndCallCause.MAX_CONNECT_TIME.getValue();
                            break;
                        case "TIMEOUT_CLOSE_CONNECTION":
                            endCause = MilatroCall2.EndCallCause.TIMEOUT_CLOSE_CONNECTION.getValue();
                            break;
                        case "486 Busy Here":
                            endCause = MilatroCall2.EndCallCause.USER_BUSY.getValue();
                            break;
                        case "USER_END_CALL":
                            endCause = MilatroCall2.EndCallCause.USER_END_CALL.getValue();
                            break;
                        case "487 Request Terminated":
                            endCause = MilatroCall2.EndCallCause.USER_CANCEL.getValue();
                            break;
                        case "TIMEOUT_WAIT_SDP_TO_MAKECALL":
                            endCause = MilatroCall2.EndCallCause.TIMEOUT_WAIT_SDP_TO_MAKE_CALL.getValue();
                            break;
                        case "CAN_NOT_MAKE_CALL":
                            endCause = MilatroCall2.EndCallCause.CAN_NOT_MAKE_CALL.getValue();
                            break;
                        case "480 Temporarily Unavailable":
                            endCause = MilatroCall2.EndCallCause.USER_TEMPORARILY_UNAVAILABLE.getValue();
                            break;
                        case "TIMEOUT_MAKECALL":
                            endCause = MilatroCall2.EndCallCause.TIMEOUT_MAKE_CALL.getValue();
                            break;
                        case "TIMEOUT_ANSWER":
                            endCause = MilatroCall2.EndCallCause.TIMEOUT_ANSWER.getValue();
                            break;
                        case "DTMF_END":
                            endCause = MilatroCall2.EndCallCause.DTMF_END.getValue();
                            break;
                        case "VOICE_MAIL_END":
                            endCause = MilatroCall2.EndCallCause.VOICE_MAIL_END.getValue();
                            break;
                        case "USER_MAKE_ANOTHER_CALL":
                            endCause = MilatroCall2.EndCallCause.USER_MAKE_ANOTHER_CALL.getValue();
                            break;
                        case "REST_API_STOP":
                            endCause = MilatroCall2.EndCallCause.REST_API_STOP.getValue();
                            break;
                        case "MILATRO_CLIENT_DISCONNECTED":
                            endCause = MilatroCall2.EndCallCause.MILATRO_CLIENT_DISCONNECTED.getValue();
                            break;
                        case "UNKOWN":
                            endCause = MilatroCall2.EndCallCause.UNKNOWN.getValue();
                            break;
                        case "CALL_NOT_EXIST_IN_SERVER":
                            endCause = MilatroCall2.EndCallCause.CALL_NOT_EXIST_IN_SERVER.getValue();
                            break;
                        // Cause text not matched by any case above reaches the listener unchanged,
                        // in the server's own spelling.
                        default:
                            break;
                    }
                    if (callListener != null) {
                        // The last two arguments are fixed here at -1 and an empty string,
                        // whatever the notice carried.
                        callListener.onSignalingStateChange(call, signalingState, endCause, -1, "");
                    }
                }
                // This runs for BUSY and ended calls alike. The leave is issued before cleanup,
                // and a call without a room goes straight to cleanup.
                MilatroRoom room = call.room;
                if (room != null) {
                    room.leave(true, new AckListener(7));
                }
                call.cleanup();
            }
        } catch (JSONException e) {
            // The notice is dropped here, and no listener hears about the failure.
            e.printStackTrace();
        }
    }

    public CallEndTask2(MilatroClient client, Packet response) {
        this.response = response;
        this.client = client;
    }
}
