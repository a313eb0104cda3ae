/*
 * Bridges one call's WebRTC session callbacks to the signaling socket and to the shared call
 * object. ICE candidates and local SDP descriptions are wrapped as JSON in CALL_SDP_CANDIDATE
 * packets that carry the call id and a fresh request id. The packets are then queued on the
 * session client's sender. ICE state changes and an added remote stream update the call object and
 * notify its listener. Request ids come from the process-wide counter in SessionState, guarded by
 * its call lock.
 */
package unnamed;

import com.milatro.call.MilatroCall;
import com.milatro.call.WebRtcSession;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;

public final class CallSignalingListener implements WebRtcSession.SignalingListener {
    public final CallStartResponseHandler session;
    public final String callId;
    public final MilatroCall call;

    public CallSignalingListener(CallStartResponseHandler session, String callId, MilatroCall call) {
        this.session = session;
        this.callId = callId;
        this.call = call;
    }

    @Override
    public final void onIceCandidate(IceCandidateData data) {
        // Sends the candidate's mid, line index and text under the "candidate" type. A
        // JSONException while building the object is only printed, and that candidate is never
        // sent.
        try {
            JSONObject obj = new JSONObject();
            obj.put("sdpMid", data.sdpMid);
            obj.put("sdpMLineIndex", data.sdpMLineIndex);
            obj.put("candidate", data.sdp);
            Packet packet = new Packet(CommandType.CALL_SDP_CANDIDATE);
            packet.putValue(this.callId, "callId");
            // Incrementing and reading the shared counter inside the lock gives each outgoing
            // packet its own request id, even when several threads send at once. putValue takes
            // the value first and the key second.
            synchronized (SessionState.callLock) {
                SessionState.baseTimestamp++;
                packet.putValue(SessionState.baseTimestamp, "requestId");
            }

            packet.putValue("candidate", "type");
            packet.putValue(obj, "data");
            this.session.client.socketSender.enqueue(packet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onIceStateChanged(WebRtcSession.SignalingListener.IceConnectionState state) {
        MilatroCall call = this.call;
        if (state == WebRtcSession.SignalingListener.IceConnectionState.CONNECTED) {
            // Status 200 is moved to 1000 and any other status is left unchanged. The listener is
            // still told CONNECTED on every CONNECTED event.
            if (call.getCallStatus() == 200) {
                call.callStatus = 1000;
            }

            MilatroCall.MilatroCallListener listener = call.callListener;
            if (listener != null) {
                listener.onMediaStateChange(call, MilatroCall.MediaState.CONNECTED);
            }
        }

        if (state == WebRtcSession.SignalingListener.IceConnectionState.DISCONNECTED) {
            MilatroCall.MilatroCallListener listener = call.callListener;
            if (listener != null) {
                listener.onMediaStateChange(call, MilatroCall.MediaState.DISCONNECTED);
            }
        }

    }

    @Override
    public final void onLocalDescription(CodeTextPair desc) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("sdp", desc.text);
            // Codes 1, 3 and 2 map to offer, answer and pranswer. Any other code sends the SDP
            // with no type field in the data object.
            if (desc.code == 1) {
                obj.put("type", "offer");
            } else if (desc.code == 3) {
                obj.put("type", "answer");
            } else if (desc.code == 2) {
                obj.put("type", "pranswer");
            }

            Packet packet = new Packet(CommandType.CALL_SDP_CANDIDATE);
            packet.putValue(this.callId, "callId");
            packet.putValue(obj, "data");
            synchronized (SessionState.callLock) {
                SessionState.baseTimestamp++;
                packet.putValue(SessionState.baseTimestamp, "requestId");
            }

            packet.putValue("sdp", "type");
            this.session.client.socketSender.enqueue(packet);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onAddStream(MediaStream stream) {
        MilatroCall call = this.call;
        call.remoteStream = stream;
        MilatroCall.MilatroCallListener listener = call.callListener;
        if (listener != null) {
            listener.onRemoteStream(call);
        }

        // Applies the call's current mute flag to the peer connection so the newly added stream
        // follows it.
        call.peerConnection.setMuted(call.isMute());
    }
}
