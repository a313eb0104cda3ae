// Stand-in for WebRTC's org.webrtc.VideoFrame (no media engine here): a frame's size after rotation.
// No capturer here produces frames.
package org.webrtc;

public class VideoFrame {
    private final int rotatedWidth;
    private final int rotatedHeight;

    /**
     * Stored as given; WebRTC derives both from the buffer size and rotation.
     */
    public VideoFrame(int rotatedWidth, int rotatedHeight) {
        this.rotatedWidth = rotatedWidth;
        this.rotatedHeight = rotatedHeight;
    }

    public int getRotatedWidth() {
        return rotatedWidth;
    }

    public int getRotatedHeight() {
        return rotatedHeight;
    }
}
