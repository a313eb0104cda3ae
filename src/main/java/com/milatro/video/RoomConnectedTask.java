/*
 * Runs once the call's room has connected. It publishes the local track with LocalPublishListener.
 * If a screen share is still active, it starts it again on a fresh track and publishes that too.
 * It then subscribes to every remote track the room already lists, attaching a CallTrackListener
 * to each.
 */
package com.milatro.video;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;

import java.util.List;

import org.webrtc.ScreenCapturerAndroid;

import unnamed.MediaProjectionCallback;
import unnamed.SessionState;

public final class RoomConnectedTask implements Runnable {
    public final RoomConnectListener outer;
    public final MilatroRoom room;

    public RoomConnectedTask(RoomConnectListener params, MilatroRoom params2) {
        this.outer = params;
        this.room = params2;
    }

    @Override
    public final void run() {
        LocalPublishListener localPublishListener = new LocalPublishListener(this);
        room.publish(outer.track, localPublishListener);
        MilatroVideoTrack milatroVideoTrack = outer.call.screenTrack;
        if (milatroVideoTrack != null) {
            // A screen share that is still running is published again on the new room
            String trackId = milatroVideoTrack.trackId;
            // The capture state is kept in SessionState.pendingSends under the old screen track's
            // id; if nothing is stored there, the screen share is not restarted.
            MilatroScreenCapture screenCapture = (MilatroScreenCapture) SessionState.pendingSends.get(trackId);
            if (screenCapture != null) {
                // A new track is built and attached to the capture state before capture starts,
                // reusing the stored activity, dimensions and capture intent.
                MilatroVideoTrack screenTrack = new MilatroVideoTrack();
                screenCapture.screenTrack = screenTrack;
                screenTrack.local = true;
                screenTrack.audioEnabled = false;
                screenTrack.videoEnabled = false;
                screenTrack.screenCapture = true;
                screenTrack.trackType = MilatroVideoTrack.TrackType.SCREEN;
                screenTrack.startScreenCapture(screenCapture.activity, screenCapture.dimensions,
                        new ScreenCapturerAndroid(screenCapture.captureIntent, new MediaProjectionCallback()));
                MilatroVideoTrack publishedTrack = screenCapture.screenTrack;
                // The old track id travels with the listener, so on success the capture state can
                // be moved from the old key to the new track's id.
                room.publish(publishedTrack, new ScreenPublishListener(this, publishedTrack, screenCapture, trackId));
            }
        }
        List<MilatroVideoTrack> videoTrackList = room.getRemoteTracks();
        for (int i = 0; i < videoTrackList.size(); i++) {
            MilatroVideoTrack videoTrack = videoTrackList.get(i);

            MilatroClient milatroClient = outer.client;
            MilatroCall2 call2 = outer.call;
            MilatroCall2.MilatroCallListener listener = call2.callListener;
            // Listener and subscribe options match those used in
            // RoomConnectListener.onVideoTrackAdded for tracks that arrive later.
            videoTrack.setListener(new CallTrackListener(milatroClient, videoTrack, call2, listener));

            MilatroVideoTrack.Options trackOptions = new MilatroVideoTrack.Options();
            trackOptions.audio(true);
            trackOptions.video(outer.call.isVideoCall());
            trackOptions.screen(false);
            room.subscribe(videoTrack, trackOptions, new TrackSubscribeListener());
        }
    }
}
