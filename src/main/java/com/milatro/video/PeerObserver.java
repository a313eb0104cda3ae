/*
 * Implements the WebRTC peer-connection observer for one video track, turning ICE connection
 * changes and gathered candidates into signalling packets queued on the track's client socket
 * sender. Each packet carries a requestId taken from the shared SessionState.baseTimestamp
 * counter, plus the track's ids, room and local flag. ICE connected and disconnected states, and
 * the arrival of a media stream, are also reported to the track's listener if one is set. The
 * other callbacks send nothing.
 */
package com.milatro.video;

import com.milatro.MilatroClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import unnamed.CommandType;
import unnamed.MessageSendQueue;
import unnamed.Packet;
import unnamed.SessionState;

/**
 * Relays WebRTC peer-connection events for one MilatroVideoTrack to the signalling socket and to
 * the track's listener.
 */
public final class PeerObserver implements PeerConnection.Observer {

    /**
     * Read on every callback for ids, client and listener; it is assigned only in the constructor
     * here but is not final.
     */
    public MilatroVideoTrack track;

    public PeerObserver(MilatroVideoTrack track) {
        this.track = track;
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState newState) {
        newState.toString();
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        newState.toString();
        int requestId;
        // The shared counter is incremented under SessionState.callLock so concurrent callbacks never
        // send the same requestId.
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        Packet packet = new Packet(CommandType.VIDEO_ROOM_MEDIA_STATE);
        packet.putValue(requestId, "requestId");
        packet.putValue(track.getId(), "serverTrackId");
        // Stays empty if newState matches none of the seven cases, and is then sent that way.
        String stateString = "";
        switch (newState) {
            case NEW:
                stateString = "RTCIceConnectionStateNew";
                break;
            case CHECKING:
                stateString = "RTCIceConnectionStateChecking";
                break;
            case CONNECTED:
                stateString = "RTCIceConnectionStateConnected";
                break;
            case COMPLETED:
                stateString = "RTCIceConnectionStateCompleted";
                break;
            case FAILED:
                stateString = "RTCIceConnectionStateFailed";
                break;
            case DISCONNECTED:
                stateString = "RTCIceConnectionStateDisconnected";
                break;
            case CLOSED:
                stateString = "RTCIceConnectionStateClosed";
                break;
        }
        packet.putValue(stateString, "state");
        packet.putValue(track.peerId, "serverPcId");
        packet.putValue(track.sessionId, "localId");
        packet.putValue(track.getRoomId(), "roomId");
        packet.putValue(track.isLocal(), "isLocal");
        MilatroClient client = track.client;
        // Without a client or a sender the packet is dropped, but the listener below is still
        // notified.
        if (client != null && client.socketSender != null) {
            client.socketSender.enqueue(packet);
        }
        MilatroVideoTrack.Listener listener = track.listener;
        if (listener != null) {
            // Only CONNECTED and DISCONNECTED reach the listener; FAILED, CLOSED and the other
            // states go only to the socket.
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                listener.onMediaStateChange(MilatroVideoTrack.MediaState.CONNECTED);
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                listener.onMediaStateChange(MilatroVideoTrack.MediaState.DISCONNECTED);
            }
        }
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        newState.toString();
    }

    @Override
    public final void onIceCandidate(IceCandidate candidate) {
        String sdpMid = candidate.sdpMid;
        int sdpMLineIndex = candidate.sdpMLineIndex;
        String candidate1 = candidate.sdp;
        int requestId;
        // Uses the same counter and lock as onIceConnectionChange, so media-state and candidate
        // packets draw from one increasing requestId sequence.
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        Packet packet = new Packet(CommandType.VIDEO_ENDPOINT_CANDIDATE);
        packet.putValue(requestId, "requestId");
        // Candidate packets leave out the state and localId fields that media-state packets carry.
        packet.putValue(track.getId(), "serverTrackId");
        packet.putValue(track.peerId, "serverPcId");
        packet.putValue(track.getRoomId(), "roomId");
        packet.putValue(track.isLocal(), "isLocal");
        // The candidate's mid, m-line index and SDP string are nested as one JSON object under the
        // packet's data key.
        JSONObject data = new JSONObject();
        try {
            data.put("sdpMid", sdpMid);
            data.put("sdpMLineIndex", sdpMLineIndex);
            data.put("candidate", candidate1);
        } catch (JSONException e) {
            // On failure the stack trace is printed and the packet is still sent, holding whatever
            // keys were put before the error.
            e.printStackTrace();
        }
        packet.putValue(data, "data");
        MilatroClient client = track.client;
        MessageSendQueue socketSender = client.socketSender;
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public final void onAddStream(MediaStream mediaStream) {
        // The stream is stored before notifying, so a listener reacting to onMediaAvailable can
        // already read it from the track.
        track.mediaStream = mediaStream;
        MilatroVideoTrack.Listener listener = track.listener;
        if (listener != null) {
            listener.onMediaAvailable();
        }
    }

    @Override
    public final void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public final void onRenegotiationNeeded() {
    }

    @Override
    public final void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
    }
}
