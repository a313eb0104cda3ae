// Stand-in for WebRTC's org.webrtc.MediaConstraints (no media engine here): the mandatory key/value
// pairs; PeerConnection reads OfferToReceiveAudio/OfferToReceiveVideo from them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        final String key;
        final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();

    // The last value given for key, or null.
    String get(String key) {
        String found = null;
        for (KeyValuePair pair : mandatory) {
            if (pair.key.equals(key)) {
                found = pair.value;
            }
        }
        return found;
    }
}
