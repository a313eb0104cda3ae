// Stand-in for WebRTC's org.webrtc.MediaStreamTrack (no media engine here): a track's id and
// enabled state.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }

    public void dispose() {
    }
}
