/*
 * Applies a server notification about a participant's media track to the local room state. run()
 * parses the packet, finds the room and the remote participant, then scans the room's tracks for
 * the one whose id equals the notified serverId. It copies the audio, video and screen flags onto
 * that track and re-registers it in publishedTracks. Only when the track belongs to another user
 * is the room listener told, with the type decoded from mediaType.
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

public final class TrackNotificationTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public TrackNotificationTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        packet.parseJson();
        try {
            String roomId = packet.getString("roomId");
            String userId = packet.getString("actorUserId");
            int mediaType = packet.getInteger("mediaType");
            JSONObject track = (JSONObject) packet.getObject("track");
            String trackId = track.getString("serverId");
            boolean audio = track.getBoolean("audio");
            boolean video = track.getBoolean("video");
            boolean screen = track.getBoolean("screen");
            MilatroRoom room = client.rooms.get(roomId);
            RemoteParticipant participant;
            // An unknown room, or an actor who is not a remote participant in it, ends processing
            // before any track changes.
            if (room == null || (participant = room.getRemoteParticipant(userId)) == null) {
                return;
            }
            ArrayList<MilatroVideoTrack> tracks = (ArrayList) room.getAllTracks();
            // Only the first matching track is updated; if none matches, the notification has no
            // effect.
            for (int i = 0; i < tracks.size(); i++) {
                MilatroVideoTrack t = tracks.get(i);
                if (t.getId() != null && t.getId().equals(trackId)) {
                    t.audioEnabled = audio;
                    t.videoEnabled = video;
                    t.screenCapture = screen;
                    // The track is keyed by localPcId when that is set, otherwise by the server
                    // trackId.
                    room.publishedTracks.put(t.localPcId != null ? t.localPcId : trackId, t);
                    String trackUserId = t.getUserId();
                    // Changes to the current user's own track are stored but not reported.
                    if (!trackUserId.equals(client.getUserId())) {
                        MilatroVideoTrack.MediaType type = MilatroVideoTrack.MediaType.getType(mediaType);
                        MilatroRoomListener listener = room.listener;
                        if (listener != null) {
                            listener.onVideoTrackNotification(participant, t, type);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
