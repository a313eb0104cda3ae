// Stand-in for WebRTC's org.webrtc.AudioTrack (no media engine here): an audio track with its id and
// enabled state; no sound is captured or played.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
