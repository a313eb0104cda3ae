// Stand-in for WebRTC's org.webrtc.ScreenCapturerAndroid (no media engine here): a screen capturer
// for a media-projection grant that keeps whether it captures; start and stop are told to the
// capturer observer, no frames are produced.
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private CapturerObserver observer;
    private boolean capturing;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData,
            MediaProjection.Callback mediaProjectionCallback) {
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
    }

    @Override
    public void stopCapture() {
        if (capturing) {
            capturing = false;
            if (observer != null) {
                observer.onCapturerStopped();
            }
        }
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
