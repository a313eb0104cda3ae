// Stand-in for WebRTC's org.webrtc.VideoSink (no media engine here): what a video track hands its
// frames to (VideoTrack.addSink).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
