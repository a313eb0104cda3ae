/*
 * Applies a local WebRTC session description to the peer connection of the observer's video track.
 * The description text is first cached with a numeric type code. Nothing happens unless the
 * observer's firstWrite flag is set.
 */
package unnamed;

import app.request.SdpObserver2;
import com.milatro.video.MilatroVideoTrack;

import org.webrtc.SessionDescription;

public final class SetLocalDescriptionTask2 implements Runnable {
	public final SdpObserver2 observer;
	public final SessionDescription sessionDescription;

	public SetLocalDescriptionTask2(SdpObserver2 observer, SessionDescription sessionDescription) {
		this.observer = observer;
		this.sessionDescription = sessionDescription;
	}

	@Override
	public final void run() {
		if (observer.firstWrite) {
			int code;
			// Type codes: OFFER is 1, PRANSWER is 2, ANSWER is 3, and any other type falls back to
			// 1.
			if (sessionDescription.type == SessionDescription.Type.OFFER) {
				code = 1;
			} else if (sessionDescription.type == SessionDescription.Type.PRANSWER) {
				code = 2;
			} else if (sessionDescription.type == SessionDescription.Type.ANSWER) {
				code = 3;
			} else {
				code = 1;
			}
			// The cache is filled before setLocalDescription is called, so it is already set when
			// the observer is called back.
			observer.cache = new CodeTextPair(code, sessionDescription.description);
			((MilatroVideoTrack) observer.sink).peerConnection.setLocalDescription(observer, sessionDescription);
		}
	}
}
