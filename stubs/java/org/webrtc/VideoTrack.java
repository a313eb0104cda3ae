// Stand-in for WebRTC's org.webrtc.VideoTrack (no media engine here): a video track with its id,
// enabled state and the sinks (renderers) added to it; no frames flow.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    @Override
    public void dispose() {
        sinks.clear();
    }
}
