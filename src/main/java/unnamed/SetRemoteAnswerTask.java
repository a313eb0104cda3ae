/*
 * Applies a remote SDP answer to a published video track. run() parses the packet, wraps data.sdp
 * as an ANSWER SessionDescription and hands it to the track's peer connection with an
 * SdpObserver2. The track is looked up in the room's publishedTracks by localTrackId, the key set
 * by the subscribe result; an unknown room or track means nothing is applied.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroVideoTrack;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

import app.request.SdpObserver2;

public final class SetRemoteAnswerTask implements Runnable {

    public final Packet params;
    public final MilatroClient client;

    public SetRemoteAnswerTask(MilatroClient client, Packet params) {
        this.params = params;
        this.client = client;
    }

    @Override
    public void run() {
        params.parseJson();
        try {
            String localTrackId = params.getString("localTrackId");
            String roomId = params.getString("roomId");
            params.getString("serverPeerConnectionId");
            JSONObject dataObj = (JSONObject) params.getObject("data");
            // The description is always built as ANSWER; data.type must be present but its value
            // is not consulted.
            dataObj.getString("type");
            String sdp = dataObj.getString("sdp");

            SessionDescription description = new SessionDescription(SessionDescription.Type.ANSWER, sdp);

            MilatroRoom room = client.rooms.get(roomId);
            if (room == null) {
                return;
            }

            MilatroVideoTrack track = room.publishedTracks.get(localTrackId);
            if (track != null) {
                SdpObserver2 sdpObserver = new SdpObserver2(track, false);
                track.peerConnection.setRemoteDescription(sdpObserver, description);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
