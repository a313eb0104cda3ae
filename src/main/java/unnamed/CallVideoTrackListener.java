/*
 * Turns events from one video track into call-level events for a call listener. Media states
 * collapse to the call's two states. The first ordinary track that becomes available is stored as
 * the call's remoteTrack and announced as its remote stream. Any later track, and any screen
 * capture, is announced as an added video track instead. The listener is the one passed at
 * construction and may be null, in which case nothing is notified.
 */
package unnamed;

import com.milatro.call.MilatroCall2;
import com.milatro.video.MilatroVideoTrack;

public final class CallVideoTrackListener implements MilatroVideoTrack.Listener {
    public final MilatroCall2.MilatroCallListener listener;
    public final MilatroCall2 call;
    public final MilatroVideoTrack track;

    public CallVideoTrackListener(MilatroCall2 milatroCall2, MilatroVideoTrack milatroVideoTrack, MilatroCall2.MilatroCallListener listener) {
        this.call = milatroCall2;
        this.track = milatroVideoTrack;
        this.listener = listener;
    }

    @Override
    public final void onMediaStateChange(MilatroVideoTrack.MediaState mediaState) {
        MilatroCall2.MilatroCallListener milatroCallListener = this.listener;
        if (milatroCallListener != null) {
            // Every track state other than CONNECTED, not just an explicit disconnect, is reported
            // as DISCONNECTED.
            milatroCallListener.onMediaStateChange(this.call, mediaState == MilatroVideoTrack.MediaState.CONNECTED ? MilatroCall2.MediaState.CONNECTED : MilatroCall2.MediaState.DISCONNECTED);
        }
    }

    @Override
    public final void onMediaAvailable() {
        // Once a call holds a remoteTrack, each further track is reported only through
        // onVideoTrackAdded and never replaces it.
        if (this.call.remoteTrack != null) {
            MilatroCall2.MilatroCallListener milatroCallListener = this.listener;
            if (milatroCallListener != null) {
                milatroCallListener.onVideoTrackAdded(this.track);
            }
        } else if (this.track.isScreenCapture()) {
            MilatroCall2.MilatroCallListener milatroCallListener2 = this.listener;
            if (milatroCallListener2 != null) {
                milatroCallListener2.onVideoTrackAdded(this.track);
            }
        } else {
            // The track is stored even when the listener is null, so a later track still takes the
            // onVideoTrackAdded branch.
            this.call.remoteTrack = this.track;
            MilatroCall2.MilatroCallListener milatroCallListener3 = this.listener;
            if (milatroCallListener3 != null) {
                milatroCallListener3.onRemoteStream(this.call);
            }
        }
    }
}
