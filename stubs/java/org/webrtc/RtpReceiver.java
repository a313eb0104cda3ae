// Stand-in for WebRTC's org.webrtc.RtpReceiver (no media engine here): the receiver of one remote
// track, handed to PeerConnection.Observer.onAddTrack.
package org.webrtc;

public class RtpReceiver {
    RtpReceiver() {
    }
}
