// Stand-in for WebRTC's camera capturers (Camera1Capturer/Camera2Capturer, no media engine here): keeps
// the camera it is on and whether it captures; start and stop are told to the capturer observer, no
// frames are produced. Switching picks another name of its enumerator.
package org.webrtc;

import java.util.Arrays;
import java.util.List;

class CameraCapturer extends StateCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private String cameraName;

    CameraCapturer(CameraEnumerator enumerator, String cameraName) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        List<String> names = Arrays.asList(enumerator.getDeviceNames());
        if (names.size() < 2) {
            handler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        switchCamera(handler, names.get((names.indexOf(cameraName) + 1) % names.size()));
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler, String cameraName) {
        if (!Arrays.asList(enumerator.getDeviceNames()).contains(cameraName)) {
            handler.onCameraSwitchError("Attempted to switch to unknown camera device " + cameraName);
        } else if (!capturing) {
            handler.onCameraSwitchError("Camera is not running.");
        } else {
            // Only the stored name changes here. WebRTC's capturer reopens the camera and reports
            // the switch once the new session starts.
            this.cameraName = cameraName;
            handler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
        }
    }
}
