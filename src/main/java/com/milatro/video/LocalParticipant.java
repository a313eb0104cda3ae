/*
 * Holds only the immutable id of the local participant.
 */
package com.milatro.video;

/** This device's user in a video room. */
public class LocalParticipant {
    private final String id;

    public LocalParticipant(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
