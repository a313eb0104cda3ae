/*
 * Reacts to room events for one call. A connected room is handed to RoomConnectedTask, and a room
 * error ends the call. Remote tracks that appear are subscribed, and remote audio and video state
 * changes and removed tracks are forwarded to the call listener. Most handlers move their work
 * onto client.executor. Disconnect, participant and message events are ignored.
 */
package com.milatro.video;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.exception.MilatroError;
import com.milatro.listener.MilatroRoomListener;

import org.json.JSONObject;

public final class RoomConnectListener implements MilatroRoomListener {
    public final MilatroClient client;
    public final MilatroVideoTrack track;
    public final MilatroCall2.MilatroCallListener listener;
    public final MilatroCall2 call;

    public RoomConnectListener(MilatroClient client, MilatroVideoTrack track, MilatroCall2 call2, MilatroCall2.MilatroCallListener listener) {
        this.client = client;
        this.track = track;
        this.call = call2;
        this.listener = listener;
    }

    @Override
    public final void onConnected(final MilatroRoom room) {
        // Publishing and subscribing run on the client executor rather than on the thread that
        // delivered the callback.
        client.executor.execute(new RoomConnectedTask(this, room));
    }

    @Override
    public final void onDisconnected(MilatroRoom room) {

    }

    /**
     * A room error ends the call: report it, hang up, signal ENDED with cause
     * CALL_NOT_EXIST_IN_SERVER, then forget the call. It is the same sequence as a failed local
     * publish, but with a different cause.
     */
    @Override
    public final void onError(MilatroRoom room, MilatroError error) {

        if (listener != null) {
            listener.onError(call, -1, "The call is not existence");
        }
        call.hangup(null);
        if (listener != null) {
            listener.onSignalingStateChange(call, MilatroCall2.SignalingState.ENDED, MilatroCall2.EndCallCause.CALL_NOT_EXIST_IN_SERVER.getValue(), -1, "");
        }

        client.call2sByCallId.remove(call.getCallId());
    }

    @Override
    public final void onParticipantConnected(MilatroRoom room, RemoteParticipant participant) {
    }

    @Override
    public final void onParticipantDisconnected(MilatroRoom room, RemoteParticipant participant) {

    }

    @Override
    public final void onVideoTrackAdded(final MilatroRoom room, final MilatroVideoTrack videoTrack) {
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                MilatroClient milatroClient = client;
                MilatroCall2 call2 = call;
                // The listener is read from the call when the task runs, not taken from this
                // object's field, so the call's current listener is the one attached to the track.
                MilatroCall2.MilatroCallListener listener = call2.callListener;
                videoTrack.setListener(new CallTrackListener(milatroClient, videoTrack, call2, listener));
                MilatroVideoTrack.Options trackOptions = new MilatroVideoTrack.Options();
                trackOptions.audio(true);
                // Audio is always subscribed; video only for video calls. RoomConnectedTask uses
                // the same options for tracks already in the room.
                trackOptions.video(call.isVideoCall());
                trackOptions.screen(false);
                room.subscribe(videoTrack, trackOptions, new TrackSubscribeListener());
            }
        });
    }

    @Override
    public final void onVideoTrackNotification(final RemoteParticipant participant, final MilatroVideoTrack track, final MilatroVideoTrack.MediaType mediaType) {
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Each media type reports its own enabled flag from the track; other media
                    // types are not reported.
                    switch (mediaType) {
                        case AUDIO:
                            listener.onTrackMediaStateChange(participant.getId(), mediaType, track.audioEnabled());
                            break;
                        case VIDEO:
                            listener.onTrackMediaStateChange(participant.getId(), mediaType, track.videoEnabled());
                            break;
                    }
                }
            }
        });

    }

    @Override
    public final void onVideoTrackRemoved(final MilatroRoom room, final MilatroVideoTrack videoTrack) {
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The unsubscribe request is sent before deciding whether the app hears about the
                // removal.
                room.unsubscribe(videoTrack, new TrackUnsubscribeListener());

                // Removing the call's own remote track only clears the reference; other tracks are
                // reported to the app, including when no remote track is set.
                if (call.remoteTrack == null || !call.remoteTrack.getId().equals(videoTrack.getId())) {
                    if (listener != null) {
                        listener.onVideoTrackRemoved(videoTrack);
                    }
                } else {
                    call.remoteTrack = null;
                }
            }
        });
    }

    @Override
    public final void onMessage(MilatroRoom room, JSONObject data, RemoteParticipant participant) {

    }
}
