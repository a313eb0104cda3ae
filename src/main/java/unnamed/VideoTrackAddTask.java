/*
 * Handles a notice that a track was published in a room. If the client knows the room and the
 * track id is not already one of the room's local tracks, it builds a MilatroVideoTrack from the
 * notice and records it in the room's publishedTracks and in the publishing participant's
 * videoTracks. It then tells the room listener. Notices for unknown rooms and for ids that match a
 * local track are dropped without any change.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.listener.MilatroRoomListener;
import com.milatro.video.RemoteParticipant;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroVideoTrack;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoTrackAddTask implements Runnable {
    public final Packet response;
    public final MilatroClient client;

    @Override
    public final void run() {
        MilatroClient client = this.client;
        this.response.parseJson();
        try {
            String roomId = this.response.optString("roomId");
            JSONObject trackObj = (JSONObject) this.response.getObject("track");
            // The server's serverId becomes the track id, which is the key used in both maps
            // below.
            String trackId = trackObj.getString("serverId");
            MilatroRoom room = client.rooms.get(roomId);
            if (room != null) {
                MilatroRoom room2 = client.rooms.get(roomId);
                if (room2 != null) {
                    ArrayList<MilatroVideoTrack> localTracks = (ArrayList<MilatroVideoTrack>) room.getAllTracks();
                    if (localTracks.size() > 0) {
                        for (int i = 0; i < localTracks.size(); i++) {
                            MilatroVideoTrack track = localTracks.get(i);
                            // the track is already known as a local one
                            if (track.getId() != null && track.getId().equals(trackId) && track.isLocal()) {
                                return;
                            }
                        }
                    }
                    MilatroVideoTrack track2 = new MilatroVideoTrack();
                    track2.client = client;
                    track2.trackId = trackId;
                    // audio, video and screen are read with getBoolean, which throws when a field
                    // is missing or cannot be read as a boolean, so the event is dropped before
                    // any map is touched. isPlayer alone defaults to false.
                    track2.audioEnabled = trackObj.getBoolean("audio");
                    track2.videoEnabled = trackObj.getBoolean("video");
                    track2.screenCapture = trackObj.getBoolean("screen");
                    track2.player = trackObj.optBoolean("isPlayer", false);
                    track2.userId = trackObj.getString("userPublish");
                    track2.roomId = roomId;
                    if (track2.player) {
                        track2.trackType = MilatroVideoTrack.TrackType.PLAYER;
                    }
                    // This check runs after the player flag, so a track that is both player and
                    // screen ends up SCREEN; a track that is neither keeps the type
                    // MilatroVideoTrack starts with.
                    if (track2.isScreenCapture()) {
                        track2.trackType = MilatroVideoTrack.TrackType.SCREEN;
                    }
                    // Entries are keyed by trackId, so a repeated notice for the same id replaces
                    // the earlier track object.
                    room.publishedTracks.put(trackId, track2);
                    RemoteParticipant participant = room2.getRemoteParticipant(track2.getUserId());
                    // A track whose publisher is not a known remote participant is still kept in
                    // publishedTracks and still reported to the listener.
                    if (participant != null) {
                        participant.videoTracks.put(track2.getId(), track2);
                    }
                    MilatroRoomListener listener = room2.listener;
                    if (listener != null) {
                        // The listener is called only after both maps hold the new track.
                        listener.onVideoTrackAdded(room2, track2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public VideoTrackAddTask(MilatroClient client, Packet response) {
        this.response = response;
        this.client = client;
    }
}
