/*
 * Callbacks of a video room, each naming the room: its connect, disconnect and error events,
 * participants joining or leaving, video tracks being added or removed, and JSON messages with
 * their sender.
 */
package com.milatro.listener;

import com.milatro.exception.MilatroError;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroVideoTrack;
import com.milatro.video.RemoteParticipant;

import org.json.JSONObject;

/** Told of a video room's connection, its participants and their tracks. */
public interface MilatroRoomListener {
    void onConnected(MilatroRoom room);

    void onDisconnected(MilatroRoom room);

    void onError(MilatroRoom room, MilatroError error);

    void onParticipantConnected(MilatroRoom room, RemoteParticipant participant);

    void onParticipantDisconnected(MilatroRoom room, RemoteParticipant participant);

    void onVideoTrackAdded(MilatroRoom room, MilatroVideoTrack videoTrack);

    /**
     * The only callback without the room: it reports a participant's track together with its media
     * type.
     */
    void onVideoTrackNotification(RemoteParticipant participant, MilatroVideoTrack track, MilatroVideoTrack.MediaType mediaType);

    void onVideoTrackRemoved(MilatroRoom room, MilatroVideoTrack videoTrack);

    void onMessage(MilatroRoom room, JSONObject data, RemoteParticipant participant);
}
