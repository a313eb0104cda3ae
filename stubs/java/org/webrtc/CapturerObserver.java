// Stand-in for WebRTC's org.webrtc.CapturerObserver (no media engine here): what a capturer tells
// about its start, stop and frames.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
