// Stand-in for WebRTC's org.webrtc.VideoSource (no media engine here): the source a video track is
// made from; its capturer observer takes the capturer's calls and has no engine to feed.
package org.webrtc;

public class VideoSource {
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
        }
    };

    VideoSource() {
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void dispose() {
    }
}
