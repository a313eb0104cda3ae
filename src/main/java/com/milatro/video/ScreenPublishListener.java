/*
 * After a restarted screen share is published, makes the new track the call's screen track and
 * moves its capture state in pendingSends from the old track id to the new one. It then announces
 * the track to the call listener.
 */
package com.milatro.video;

import com.milatro.call.MilatroCall2;
import com.milatro.listener.StatusListener;

import unnamed.SessionState;

public final class ScreenPublishListener extends StatusListener {
    public final RoomConnectedTask outer;
    public final MilatroVideoTrack milatroVideoTrack;
    public final MilatroScreenCapture screenCapture;
    public final String trackId;

    public ScreenPublishListener(RoomConnectedTask params, MilatroVideoTrack params2, MilatroScreenCapture params3, String params4) {
        this.outer = params;
        this.milatroVideoTrack = params2;
        this.screenCapture = params3;
        this.trackId = params4;
    }

    @Override
    public final void onSuccess() {
        this.outer.outer.call.screenTrack = this.milatroVideoTrack;
        // The capture state is re-keyed under the new track id, so later lookups by the call's
        // screenTrack id find it.
        SessionState.pendingSends.put(this.milatroVideoTrack.trackId, this.screenCapture);
        SessionState.pendingSends.remove(this.trackId);

        MilatroCall2.MilatroCallListener listener = this.outer.outer.listener;
        if (listener != null) {
            listener.onVideoTrackAdded(this.outer.outer.call.screenTrack);
        }
    }
}
