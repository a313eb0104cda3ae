// Part of the stand-in for WebRTC's capturers (no media engine here): keeps whether it captures;
// start and stop are told to the capturer observer, no frames are produced.
package org.webrtc;

import android.content.Context;

abstract class StateCapturer implements VideoCapturer {
    private CapturerObserver observer;
    boolean capturing;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    /**
     * Size and framerate go unused here, whereas WebRTC's capturers capture at them.
     */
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
}
