/*
 * Runs a follow-up step chosen by kind, and only kind 8 exists. It runs after a description was
 * set on a track's peer connection: it marks that side ready and applies the held-back ICE
 * candidates once both sides are. For the local side it also queues the SDP as a packet on the
 * client's socket sender.
 */
package camera.tasks;

import com.milatro.MilatroClient;
import com.milatro.video.MilatroVideoTrack;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.SdpObserver2;

import unnamed.CodeTextPair;
import unnamed.CommandType;
import unnamed.MessageSendQueue;
import unnamed.Packet;
import unnamed.SessionState;

/**
 * Runs the follow-up step chosen by kind for target.
 */
public final class Dispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                sendLocalDescription((SdpObserver2) target);
                return;
            default:
                // Any other kind fails fast, with the kind in the message.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /**
     * After the local offer is set on the track's peer connection, its SDP goes to the server on
     * the track's endpoint, like the track's ICE candidates. A remote answer set on the track
     * sends nothing. Once both are set, the candidates held back until then are applied.
     */
    private static void sendLocalDescription(SdpObserver2 observer) {
        MilatroVideoTrack track = (MilatroVideoTrack) observer.sink;
        // Both flag updates and the drain happen under the track's lock, so candidates are applied
        // only once both sides are ready, and each is polled only once.
        synchronized (track) {
            if (observer.firstWrite) track.localReady = true; else track.remoteReady = true;
            while (track.localReady && track.remoteReady && !track.pendingCandidates.isEmpty()) {
                track.addIceCandidate(track.pendingCandidates.poll());
            }
        }
        if (!observer.firstWrite || !(observer.cache instanceof CodeTextPair)) {
            return;
        }
        CodeTextPair description = (CodeTextPair) observer.cache;
        JSONObject data = new JSONObject();
        try {
            data.put("sdp", description.text);
            data.put("type", description.code == 3 ? "answer" : description.code == 2 ? "pranswer" : "offer");
        } catch (JSONException e) {
            // A JSON failure is only printed, and the packet still goes out with whatever data
            // holds.
            e.printStackTrace();
        }
        int requestId;
        synchronized (SessionState.callLock) {
            // The request id comes from the shared counter incremented under callLock, so
            // concurrent sends never get the same id; 41 before gives 42.
            requestId = ++SessionState.baseTimestamp;
        }
        Packet packet = new Packet(CommandType.VIDEO_ENDPOINT_CANDIDATE);
        packet.putValue(requestId, "requestId");
        packet.putValue(track.localPcId, "localTrackId");
        packet.putValue(track.getRoomId(), "roomId");
        packet.putValue(track.isLocal(), "isLocal");
        packet.putValue(data, "data");
        MilatroClient client = track.client;
        MessageSendQueue socketSender = client != null ? client.socketSender : null;
        // Without a client or its sender, the packet is dropped silently.
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }
}
