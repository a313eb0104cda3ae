/*
 * Applies a local SDP description to the call's WebRTC session on whatever thread runs the task.
 * The description is recorded on the session and passed to the peer connection together with a
 * SessionDescriptionObserver.
 */
package unnamed;

import app.common.CallWrapper;

import com.milatro.call.SessionDescriptionObserver;
import com.milatro.call.MilatroCall;
import com.milatro.call.WebRtcSession;

import org.webrtc.SessionDescription;

public final class SetLocalDescriptionTask implements Runnable {

    public final CallWrapper call;
    public final SessionDescription description;

    public SetLocalDescriptionTask(CallWrapper call, SessionDescription description) {
        this.call = call;
        this.description = description;
    }

    @Override
    public void run() {
        CallWrapper call = this.call;
        // Assumes the owner is a MilatroCall. The task does nothing when its peer connection has
        // not been created yet.
        WebRtcSession session = ((MilatroCall) call.owner).peerConnection;
        if (session != null) {
            SessionDescription description = this.description;
            // The description is stored on the session before setLocalDescription is called, so it
            // is recorded while the peer connection is still applying it.
            session.localSessionDescription = description;
            session.peerConnection.setLocalDescription(new SessionDescriptionObserver(true, call.busy, (MilatroCall) call.owner), description);
        }
    }
}
