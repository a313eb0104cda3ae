/*
 * Forwards a WebRTC peer connection's events to the signalling listener of whatever session the
 * call holds at that moment. The session is looked up again on every event, so a session set or
 * cleared later is picked up. With no session or no listener, the event is dropped.
 */
package com.milatro.call;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import unnamed.IceCandidateData;

/**
 * Events of a call's peer connection, handed to the signalling listener of the call's session:
 * its ICE candidates, the remote stream and the ICE connection state.
 */
public final class PeerConnectionObserver implements PeerConnection.Observer {
    private final MilatroCall call;

    public PeerConnectionObserver(MilatroCall call) {
        this.call = call;
    }

    private WebRtcSession.SignalingListener listener() {
        WebRtcSession session = call.peerConnection;
        return session == null ? null : session.listener;
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        WebRtcSession.SignalingListener listener = listener();
        if (listener != null) {
            // Copies the candidate's mid, line index and SDP into the client's own candidate type,
            // so the candidate can be signalled without the WebRTC object.
            listener.onIceCandidate(new IceCandidateData(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp));
        }
    }

    @Override
    public void onAddStream(MediaStream stream) {
        WebRtcSession.SignalingListener listener = listener();
        if (listener != null) {
            listener.onAddStream(stream);
        }
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        WebRtcSession.SignalingListener listener = listener();
        if (listener != null) {
            // Maps by constant name, so every WebRTC state needs a constant of the same name in
            // the listener's enum; Enum.valueOf throws IllegalArgumentException otherwise.
            listener.onIceStateChanged(WebRtcSession.SignalingListener.IceConnectionState.valueOf(state.name()));
        }
    }

    /**
     * This event and all those below are not forwarded.
     */
    @Override
    public void onSignalingChange(PeerConnection.SignalingState state) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onDataChannel(DataChannel channel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
    }
}
