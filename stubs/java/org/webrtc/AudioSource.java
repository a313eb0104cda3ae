// Stand-in for WebRTC's org.webrtc.AudioSource (no media engine here): the source an audio track is
// made from; it captures nothing.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    /**
     * Frees nothing here, whereas WebRTC releases the native source.
     */
    public void dispose() {
    }
}
