// Stand-in for WebRTC's org.webrtc.CameraVideoCapturer (no media engine here): a camera capturer
// that can switch cameras, with its handlers.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    // Camera events; the callers pass none.
    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    // Switches to the next camera of the enumerator.
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName);
}
