/*
 * Turns a camera switch result into StatusListener calls: a failure goes to ListenerNotifier with
 * code -1 and the capturer's message, success calls onSuccess, and a null listener drops both.
 */
package com.milatro.video;

import com.milatro.listener.StatusListener;

import app.core.ListenerNotifier;

import org.webrtc.CameraVideoCapturer;

public final class SwitchCameraHandler implements CameraVideoCapturer.CameraSwitchHandler {
    public final StatusListener listener;

    @Override
    public final void onCameraSwitchError(String error) {
        StatusListener statusListener = this.listener;
        if (statusListener != null) {
            ListenerNotifier.notifyError(-1, error, statusListener);
        }
    }

    @Override
    public final void onCameraSwitchDone(boolean isFrontCamera) {
        StatusListener statusListener = this.listener;
        if (statusListener != null) {
            statusListener.onSuccess();
        }
    }

    public SwitchCameraHandler(StatusListener listener) {
        this.listener = listener;
    }
}
