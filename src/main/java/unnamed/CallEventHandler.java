/*
 * Applies call events that the server sends when a call is handled on another of the user's
 * devices. It parses the packet and reads "type", then finds the call by "data.callId" in one of
 * two client maps, one for each call class. It updates the call's status and signaling state and
 * tells its listener. Ended, rejected and answered events also mark the call as handled elsewhere
 * and release it, while ringing events only update the state. Unknown call ids, unknown types and
 * unlisted codes change nothing beyond what is described, and JSON errors are printed and dropped.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.call.MilatroCall2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The packet is parsed inside run, so construction costs nothing and all JSON work happens on
 * whatever thread runs this task.
 */
public final class CallEventHandler implements Runnable {
    public final Packet response;
    public final MilatroClient client;

    @Override
    public final void run() {
        Packet packet = response;
        packet.parseJson();

        try {
            String r = packet.getString("type");
            MilatroClient milatroClient;
            // CALL_* events look up MilatroCall in client.callsByCallId and CALL2_* events look up
            // MilatroCall2 in client.call2sByCallId; any other type is ignored.
            if (!r.equals("CALL_STATE") && !r.equals("CALL_END")) {
                if (r.equals("CALL2_STATE") || r.equals("CALL2_END")) {
                    milatroClient = this.client;
                    // A missing "data" object or "callId" string raises JSONException, which ends
                    // the whole event at the catch below.
                    JSONObject data = (JSONObject) packet.getObject("data");
                    String callId = data.getString("callId");
                    MilatroCall2 call2 = milatroClient.call2sByCallId.get(callId);
                    // An id with no matching call is ignored, so events for calls this device
                    // never tracked are silently dropped.
                    if (call2 != null) {
                        MilatroCall2.MilatroCallListener callListener = call2.callListener;
                        MilatroCall2.SignalingState state;
                        String message;
                        if (r.equals("CALL2_END")) {
                            state = MilatroCall2.SignalingState.ENDED;
                            // State and flags are set before the listener is called so that a
                            // listener reading the call sees the ended state, and cleanup runs
                            // only after the listener returns.
                            call2.handledOnAnotherDevice = true;
                            call2.signalingState = state;
                            // An end event records 487 as the call status, the same value
                            // CallStartResponseHandler treats as a locally terminated call.
                            call2.callStatus = 487;
                            if (callListener != null) {
                                message = "This call is ended from another device.";
                                callListener.onHandledOnAnotherDevice(call2, state, message);
                            }

                            call2.cleanup();
                        } else if (r.equals("CALL2_STATE")) {
                            // The raw code is stored before branching, so an unlisted code such as
                            // 404 still updates callStatus but changes no state and calls no
                            // listener.
                            int code = data.getInt("code");
                            call2.callStatus = code;
                            // For example data {callId:"c1", code:486} sets callStatus 486, state
                            // BUSY and the handled flag, tells the listener it was rejected
                            // elsewhere, then cleans up.
                            if (code == 486) {
                                state = MilatroCall2.SignalingState.BUSY;
                                call2.handledOnAnotherDevice = true;
                                call2.signalingState = state;
                                if (callListener != null) {
                                    message = "This call is rejected from another device.";
                                    callListener.onHandledOnAnotherDevice(call2, state, message);
                                }

                                call2.cleanup();
                            } else if (code == 200) {
                                state = MilatroCall2.SignalingState.ANSWERED;
                                call2.handledOnAnotherDevice = true;
                                call2.signalingState = state;
                                if (callListener != null) {
                                    message = "This call is answered from another device.";
                                    callListener.onHandledOnAnotherDevice(call2, state, message);
                                }

                                call2.cleanup();
                            } else if (code == 183) {
                                // Codes 183 and 180 both map to RINGING and, unlike the other
                                // codes, neither set the handled flag nor clean up, so the call
                                // stays live.
                                state = MilatroCall2.SignalingState.RINGING;
                                call2.signalingState = state;
                                if (callListener != null) {
                                    message = "This call is ringing from another device.";
                                    callListener.onHandledOnAnotherDevice(call2, state, message);
                                }
                            } else if (code == 180) {
                                state = MilatroCall2.SignalingState.RINGING;
                                call2.signalingState = state;
                                if (callListener != null) {
                                    message = "This call is ringing from another device.";
                                    callListener.onHandledOnAnotherDevice(call2, state, message);
                                }
                            }
                        }
                    }
                }
            } else {
                milatroClient = this.client;
                JSONObject data = (JSONObject) packet.getObject("data");
                String callId = data.getString("callId");
                // This branch mirrors the one above for MilatroCall, using its "ended" flag where
                // MilatroCall2 uses handledOnAnotherDevice.
                MilatroCall call = milatroClient.callsByCallId.get(callId);
                if (call != null) {
                    MilatroCall.MilatroCallListener callListener = call.callListener;
                    MilatroCall.SignalingState state;
                    String message;
                    if (r.equals("CALL_END")) {
                        state = MilatroCall.SignalingState.ENDED;
                        call.ended = true;
                        call.signalingState = state;
                        call.callStatus = 487;
                        if (callListener != null) {
                            message = "This call is ended from another device.";
                            callListener.onHandledOnAnotherDevice(call, state, message);
                        }

                        // MilatroCall is ended with true on remote end and reject, but with false
                        // on a remote answer.
                        call.releaseCall(true);
                    } else if (r.equals("CALL_STATE")) {
                        int code = data.getInt("code");
                        // As above, the code is recorded even when it matches none of 486, 200,
                        // 183 or 180.
                        call.callStatus = code;
                        if (code == 486) {
                            state = MilatroCall.SignalingState.BUSY;
                            call.ended = true;
                            call.signalingState = state;
                            if (callListener != null) {
                                message = "This call is rejected from another device.";
                                callListener.onHandledOnAnotherDevice(call, state, message);
                            }

                            call.releaseCall(true);
                        } else if (code == 200) {
                            state = MilatroCall.SignalingState.ANSWERED;
                            call.ended = true;
                            call.signalingState = state;
                            if (callListener != null) {
                                message = "This call is answered from another device.";
                                callListener.onHandledOnAnotherDevice(call, state, message);
                            }

                            call.releaseCall(false);
                        } else if (code == 183) {
                            // Ringing leaves "ended" false and does not release the call, so a
                            // later end or state event for the same id is still handled.
                            state = MilatroCall.SignalingState.RINGING;
                            call.signalingState = state;
                            if (callListener != null) {
                                message = "This call is ringing from another device.";
                                callListener.onHandledOnAnotherDevice(call, state, message);
                            }
                        } else if (code == 180) {
                            state = MilatroCall.SignalingState.RINGING;
                            call.signalingState = state;
                            if (callListener != null) {
                                message = "This call is ringing from another device.";
                                callListener.onHandledOnAnotherDevice(call, state, message);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public CallEventHandler(MilatroClient client, Packet response) {


        this.response = response;
        this.client = client;
    }
}
