/*
 * Applies a call signaling packet to the matching call. It maps the packet's code to a signaling
 * state with a description and reason, then updates the call. On a 200 for an outgoing call, it
 * applies any SDP and ICE candidates that arrived early, keyed by callId plus deviceId. Finally it
 * tells the call listener and releases the call for codes of 400 and above. Packets for unknown
 * call ids are ignored.
 */
package unnamed;

import com.milatro.call.WebRtcSession;
import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalingStateTask implements Runnable {
    public final MilatroClient client;
    
    public final Packet packet;
    
    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        packet.parseJson();
        try {
            String callId = packet.getString("callId");
            int code = packet.getInteger("code");
            String deviceId = packet.optStringOr("deviceId", "");
            MilatroCall.SignalingState state = MilatroCall.SignalingState.CALLING;
            String reason;
            String description;
            // Mapping: 100 is CALLING "Calling"; 180 is RINGING "Ringing"; 183 is RINGING with
            // reason "Session Progress"; 200 is ANSWERED "Starting"; 486 or 603 is BUSY "Busy
            // Here"; other codes from 400 up are ENDED "Ended"; anything else stays CALLING with
            // empty texts.
            if (code != 100) {
                description = "Ringing";
                if (code != 180) {
                    if (code == 183) {
                        state = MilatroCall.SignalingState.RINGING;
                        reason = "Session Progress";
                    } else if (code == 200) {
                        state = MilatroCall.SignalingState.ANSWERED;
                        reason = "OK";
                        description = "Starting";
                    } else if (code != 486 && code != 603) {
                        if (code >= 400) {
                            state = MilatroCall.SignalingState.ENDED;
                            description = "Ended";
                            reason = "";
                        } else {
                            reason = "";
                            description = "";
                        }
                    } else {
                        state = MilatroCall.SignalingState.BUSY;
                        description = "Busy Here";
                        reason = description;
                    }
                } else {
                    state = MilatroCall.SignalingState.RINGING;
                    reason = description;
                }
            } else {
                reason = "Trying";
                description = "Calling";
            }
            MilatroCall call = client.callsByCallId.get(callId);
            if (call != null) {
                // The SIP code is only reported to the listener for app-to-phone calls
                int sipCode = call.isAppToPhoneCall() ? code : -1;
                // callStatus takes the raw code, except that a 200 arriving after the session has
                // started is stored as 1000.
                call.callStatus = code;
                if (code == 200) {
                    call.sessionKey = deviceId;
                    WebRtcSession session = call.peerConnection;
                    if (session.started) {
                        call.callStatus = 1000;
                    }
                    if (call.outgoingCall) {
                        String key = callId + deviceId;
                        // The stored SDP entry is removed only after it has been applied, so if
                        // its JSON fails to parse it stays in the map.
                        StringPair pendingSdp = client.sdpSignals.get(key);
                        if (pendingSdp != null) {
                            try {
                                session.setRemoteDescription(call, new JSONObject(pendingSdp.second));
                                client.sdpSignals.remove(key);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (call.hasQueuedSignals) {
                            // Queued candidates are drained in arrival order after any stored SDP
                            // is applied, and the emptied queue stays in the map.
                            LinkedBlockingQueue<StringPair> queue = client.pendingSignals.get(key);
                            if (queue != null) {
                                while (!queue.isEmpty()) {
                                    StringPair pending = queue.poll();
                                    try {
                                        session.addRemoteCandidate(new JSONObject(pending.second));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        if (!call.isP2P()) {
                            call.startStatsTimer();
                        }
                        call.startConnectionWatchdog();
                    }
                }
                // The state is stored before the listener runs, so the listener sees it on the
                // call.
                call.signalingState = state;
                MilatroCall.MilatroCallListener listener = call.callListener;
                if (listener != null) {
                    listener.onSignalingStateChange(call, state, description, sipCode, !call.isAppToPhoneCall() ? "" : reason);
                }
                // Codes 486 and 603 also satisfy the 400 check. The call is released only after
                // the listener has seen the final state.
                if (code == 486 || code == 603 || code >= 400) {
                    call.releaseCall(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public SignalingStateTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }
}
