/*
 * Handles the result of publishing a call's local track after its room connects. On success it
 * starts a once-per-second stats timer for the call, unless one already runs, and hands the local
 * stream to the listener for video calls. On failure it reports an error, hangs up, signals ENDED
 * and drops the call from the client's map. Call, listener and client are all reached through the
 * RoomConnectedTask's RoomConnectListener.
 */
package com.milatro.video;

import com.milatro.call.MilatroCall2;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import java.util.Timer;

import unnamed.CallStatsTask;

public final class LocalPublishListener extends StatusListener {
    public final RoomConnectedTask outer;

    public LocalPublishListener(RoomConnectedTask params) {
        this.outer = params;
    }

    @Override
    public final void onSuccess() {
        MilatroCall2 call2 = outer.outer.call;
        // The timer is created only when the call has none, so a second successful publish does
        // not schedule a second task; it runs first at delay 0, then every 1000 ms.
        if (call2.callTimer == null) {
            call2.callTimer = new Timer();
            call2.callTimer.schedule(new CallStatsTask(call2), 0, 1000);
        }
        outer.outer.call.timerStarted = false;
        if (outer.outer.listener != null && outer.outer.call.isVideoCall()) {
            outer.outer.listener.onLocalStream(outer.outer.call);
        }
    }

    @Override
    public final void onError(MilatroError error) {
        if (outer.outer.listener != null) {
            outer.outer.listener.onError(outer.outer.call, -1, "Can not publish the local video track");
        }
        outer.outer.call.hangup(null);
        if (outer.outer.listener != null) {
            outer.outer.listener.onSignalingStateChange(outer.outer.call, MilatroCall2.SignalingState.ENDED, MilatroCall2.EndCallCause.NORMAL.getValue(), -1, "");
        }
        outer.outer.client.call2sByCallId.remove(outer.outer.call.getCallId());
    }
}
