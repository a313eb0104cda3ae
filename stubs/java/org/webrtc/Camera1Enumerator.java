// Stand-in for WebRTC's org.webrtc.Camera1Enumerator (no media engine here): the cameras that
// android.hardware.Camera lists, named "Camera <index>, Facing front|back, Orientation <degrees>";
// a capturer for one of them keeps state only.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator implements CameraEnumerator {
    public Camera1Enumerator() {
    }

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing "
                    + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back")
                    + ", Orientation " + info.orientation;
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.contains(", Facing front,");
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return deviceName.contains(", Facing back,");
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // The events handler and the captureToTexture flag are ignored here; WebRTC's
        // Camera1Capturer uses both and captures frames.
        return new CameraCapturer(this, deviceName);
    }
}
