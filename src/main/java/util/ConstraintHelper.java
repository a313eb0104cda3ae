/*
 * Appends one key/value pair to the caller's WebRTC constraint list, changing that list in place
 * and returning nothing.
 */
package util;

import java.util.List;

import org.webrtc.MediaConstraints;

/** Adds WebRTC offer/answer constraints. */
public final class ConstraintHelper {
    private ConstraintHelper() {
    }

    public static void addPair(String key, String value, List<MediaConstraints.KeyValuePair> constraints) {
        constraints.add(new MediaConstraints.KeyValuePair(key, value));
    }
}
