// Stand-in for WebRTC's org.webrtc.RtpReceiver (no media engine here): the receiver of one remote
// track, handed to PeerConnection.Observer.onAddTrack.
package org.webrtc;

public class RtpReceiver {
    private final String id;
    private final MediaStreamTrack track;

    RtpReceiver(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
