// Stand-in for WebRTC's org.webrtc.RTCStatsCollectorCallback (no media engine here): receives the
// report of PeerConnection.getStats.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
