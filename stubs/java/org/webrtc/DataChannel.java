// Stand-in for WebRTC's org.webrtc.DataChannel (no media engine here): only the type that
// PeerConnection.Observer.onDataChannel names; no data channel is ever opened.
package org.webrtc;

public class DataChannel {
    private DataChannel() {
    }
}
