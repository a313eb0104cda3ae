/*
 * Adapts the WebRTC camera-switch result to an optional StatusListener. Success calls onSuccess,
 * ignoring which camera is now active. A failure is reported as code -1 with the capturer's
 * message through ListenerNotifier.notifyError.
 */
package unnamed;

import com.milatro.listener.StatusListener;

import app.core.ListenerNotifier;

import org.webrtc.CameraVideoCapturer;

public final class CameraSwitchCallback implements CameraVideoCapturer.CameraSwitchHandler {
    public final StatusListener listener;

    @Override
    public final void onCameraSwitchDone(boolean b) {
        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }

    @Override
    public final void onCameraSwitchError(String s) {
        if (this.listener != null) {
            ListenerNotifier.notifyError(-1, s, this.listener);
        }
    }

    public CameraSwitchCallback(StatusListener listener) {


        this.listener = listener;
    }
}
