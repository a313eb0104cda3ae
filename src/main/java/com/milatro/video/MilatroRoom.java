/*
 * Sends a video room's client-side requests over the client's socket. Each operation takes a fresh
 * request id from the shared SessionState counter, optionally stores a StatusListener under that
 * id, builds a Packet for one command type and enqueues it. Publishing also records the track in
 * client.videoTracks by request id and in publishedTracks by its generated localPcId, and the
 * track getters read only publishedTracks. Remote participants are held in a concurrent map keyed
 * by participant id.
 */
package com.milatro.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milatro.MilatroClient;
import com.milatro.listener.StatusListener;
import com.milatro.listener.MilatroRoomListener;

import app.core.LiveDataObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.CommandType;
import unnamed.MessageSendQueue;
import unnamed.Packet;
import unnamed.SessionState;

public class MilatroRoom {

    public String roomId;

    public MilatroClient client;

    public LocalParticipant localParticipant;
    public ConcurrentHashMap<String, RemoteParticipant> remoteParticipants = new ConcurrentHashMap<>();
    public MilatroRoomListener listener;

    /**
     * The constructor sets this to DISCONNECTED.
     */
    public State state;

    public boolean recorded;
    /**
     * Keyed by the localPcId generated in publish; within this class only the two publish
     * overloads add entries, so subscribed tracks do not appear here.
     */
    public ConcurrentHashMap<String, MilatroVideoTrack> publishedTracks = new ConcurrentHashMap<>();

    public MilatroRoom(MilatroClient client) {
        this.client = client;
        state = State.DISCONNECTED;
    }

    public String getId() {
        return roomId;
    }

    public void setListener(MilatroRoomListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    /**
     * @param publishTrack The track to be published to the room
     * @param listener     The callback to get the result
     */
    public void publish(MilatroVideoTrack publishTrack, StatusListener listener) {
        publishTrack.client = client;
        // The local peer-connection id is the device id plus the current time in milliseconds,
        // e.g. deviceId "d1" at 1000 ms gives "d1-1000".
        String _trackId = client.deviceId + "-" + System.currentTimeMillis();
        publishTrack.localPcId = _trackId;
        int requestId;
        // Incrementing under callLock gives each concurrent caller a distinct id: with
        // baseTimestamp at 41 this call takes 42 and leaves 42 stored for the next caller.
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            // The listener is stored under the request id so it can be matched to that request
            // later; a null listener stores nothing.
            SessionState.statusListeners.put(requestId, listener);
        }
        // The track is indexed twice: by request id in the client, and by localPcId for this
        // room's getters.
        client.videoTracks.put(requestId, publishTrack);
        publishedTracks.put(_trackId, publishTrack);
        Packet packet = new Packet(CommandType.VIDEO_PUBLISH_TRACK);
        LiveDataObserver.putRequestField(requestId, packet, "roomId", roomId);
        packet.putValue(publishTrack.localPcId, "localPcId");
        packet.putValue(publishTrack.audioEnabled(), "audio");
        packet.putValue(publishTrack.videoEnabled(), "video");
        packet.putValue(publishTrack.isScreenCapture(), "screen");
        MessageSendQueue sendQueue = client.socketSender;
        // When socketSender is null the packet is not sent, though the listener and track entries
        // above are already stored.
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * @param subscribeTrack The remote track to be subscribed
     * @param options        The options for subscribing; audio only when null
     * @param listener       The callback to get the result
     */
    public void subscribe(MilatroVideoTrack subscribeTrack, MilatroVideoTrack.Options options, StatusListener listener) {
        boolean videoEnabled;
        boolean screenCapture;
        boolean audioEnabled;
        // With null options the subscription is audio only: audio true, video and screen false.
        if (options != null) {
            audioEnabled = options.audioEnabled();
            videoEnabled = options.videoEnabled();
            screenCapture = options.isScreenCapture();
        } else {
            videoEnabled = false;
            screenCapture = false;
            audioEnabled = true;
        }
        subscribeTrack.audioEnabled = audioEnabled;
        subscribeTrack.videoEnabled = videoEnabled;
        subscribeTrack.screenCapture = screenCapture;
        // Includes the remote track id, so with deviceId "d1", track "t7" and 1000 ms the id is
        // "d1-t7-1000".
        String trackId = client.deviceId + "-" + subscribeTrack.getId() + "-" + System.currentTimeMillis();
        subscribeTrack.localPcId = trackId;
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.VIDEO_SUBSCRIBE_TRACK);
        // The request id and room id are written as plain fields here, while publish, unpublish
        // and sendMessage pass them through LiveDataObserver.putRequestField.
        packet.putValue(requestId, "requestId");
        packet.putValue(roomId, "roomId");
        packet.putValue(subscribeTrack.getId(), "subscribeTrackId");
        packet.putValue(subscribeTrack.localPcId, "localPcId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public final List<MilatroVideoTrack> getRemoteTracks() {
        List<MilatroVideoTrack> tracks = getAllTracks();
        if (tracks.size() > 0) {
            // Iterating from the end lets remove(i) drop local tracks without shifting the
            // elements still to be visited.
            for (int i = tracks.size() - 1; i >= 0; i--) {
                MilatroVideoTrack track = tracks.get(i);
                if (track.isLocal()) tracks.remove(i);
            }
        }
        return tracks;
    }

    @NonNull
    public final List<MilatroVideoTrack> getAllTracks() {
        // A new list copied from the map's values, so callers may modify it, as getRemoteTracks
        // does, without changing publishedTracks.
        return new ArrayList<>(publishedTracks.values());
    }

    /**
     * @param unpublishTrack The local tracks to be unpublished
     * @param listener       The callback to get the result
     */
    public void unpublish(MilatroVideoTrack unpublishTrack, StatusListener listener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        String trackId = unpublishTrack.getId();
        Packet packet = new Packet(CommandType.VIDEO_UNPUBLISH_TRACK);
        LiveDataObserver.putRequestField(requestId, packet, "roomId", roomId);
        // The track's getId() value is sent as the server-side track id.
        packet.putValue(trackId, "serverTrackId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    /**
     * @param unsubscribeTracks The remote track to be unsubscribed
     * @param listener          The callback to get the result
     */
    public void unsubscribe(MilatroVideoTrack unsubscribeTracks, StatusListener listener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.VIDEO_UNSUBSCRIBE_TRACK);
        packet.putValue(requestId, "requestId");
        packet.putValue(roomId, "roomId");
        packet.putValue(unsubscribeTracks.getId(), "serverTrackId");
        // Along with the track id, the track's peerId is sent as the server peer-connection id.
        packet.putValue(unsubscribeTracks.peerId, "serverPcId");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public void leave(boolean allMilatroClient, StatusListener listener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.VIDEO_LEFT_ROOM);
        packet.putValue(requestId, "requestId");
        packet.putValue(roomId, "roomId");
        // The caller's flag is passed through to the server unchanged.
        packet.putValue(allMilatroClient, "allMilatroClient");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public void sendMessage(JSONObject message, StatusListener listener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.VIDEO_ROOM_SEND_MSG);
        LiveDataObserver.putRequestField(requestId, packet, "roomId", roomId);
        // The JSON object is placed under "msg" as is.
        packet.putValue(message, "msg");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    @Nullable
    public final RemoteParticipant getRemoteParticipant(String userId) {
        // Returns null for a user id that has not been added.
        return remoteParticipants.get(userId);
    }

    public void addRemoteParticipant(RemoteParticipant participant) {
        // Keyed by the participant's own id, so adding a participant with an existing id replaces
        // the earlier entry.
        remoteParticipants.put(participant.getId(), participant);
    }

    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        // A copy of the map's values taken at call time.
        return new ArrayList<>(remoteParticipants.values());
    }

    public boolean isRecorded() {
        return recorded;
    }

    /**
     * @param sourceTrack   The track to be published to the room
     * @param subscribeOpts The options for publishing & subscribing
     * @param listener      The callback to get the result
     */
    public void publish(MilatroVideoTrack sourceTrack, MilatroVideoTrack.Options subscribeOpts, StatusListener listener) {
        sourceTrack.client = client;
        String _id = client.deviceId + "-" + System.currentTimeMillis();
        sourceTrack.localPcId = _id;
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        // Registers the track exactly as the one-argument publish does; only the flags below
        // differ.
        client.videoTracks.put(requestId, sourceTrack);
        publishedTracks.put(_id, sourceTrack);
        Packet packet = new Packet(CommandType.VIDEO_PUBLISH_TRACK);
        LiveDataObserver.putRequestField(requestId, packet, "roomId", roomId);
        packet.putValue(sourceTrack.localPcId, "localPcId");
        // The audio, video and screen flags come from the options argument rather than from the
        // track itself.
        packet.putValue(subscribeOpts.audioEnabled(), "audio");
        packet.putValue(subscribeOpts.videoEnabled(), "video");
        packet.putValue(subscribeOpts.isScreenCapture(), "screen");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    //<editor-fold desc="ENUMS">
    public enum State {
        /**
         * This state indicates that session is signaling
         */
        CONNECTING,

        /**
         * This state indicates that session is connected
         */
        CONNECTED,

        /**
         * This state indicates that flow is reconnecting
         */
        RECONNECTING,

        /**
         * This state indicates that session is disconnecting/disconnected
         */
        DISCONNECTED
    }
    //</editor-fold>
}
