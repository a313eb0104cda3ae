package com.milatro.video;

/** Another user in a video room. */
public class RemoteParticipant {
    private final String id;

    public RemoteParticipant(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
