// Stand-in for WebRTC's org.webrtc.VideoTrack (no media engine here): a video track with its id;
// renderers are taken, no frames flow.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack(String id) {
        super(id);
    }

    /**
     * The sink is dropped; WebRTC keeps it and rejects null.
     */
    public void addSink(VideoSink sink) {
    }
}
