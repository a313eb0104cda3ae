// Stand-in for WebRTC's org.webrtc.MediaStreamTrack (no media engine here): a track's id.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Ignores enabled and returns true, whereas WebRTC switches the native track on or off.
     */
    public boolean setEnabled(boolean enabled) {
        return true;
    }

    public void dispose() {
    }
}
