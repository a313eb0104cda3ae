/*
 * A remote participant's fixed id and a live map of tracks. ConcurrentHashMap allows updates while
 * other threads read it, but it rejects null keys and values.
 */
package com.milatro.video;

import java.util.concurrent.ConcurrentHashMap;

/** Another user in a video room. */
public class RemoteParticipant {
    private final String id;
    /** The video tracks the participant publishes, by track id. */
    public final ConcurrentHashMap<String, MilatroVideoTrack> videoTracks = new ConcurrentHashMap<>();

    public RemoteParticipant(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
