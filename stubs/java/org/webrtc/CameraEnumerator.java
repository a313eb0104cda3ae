// Stand-in for WebRTC's org.webrtc.CameraEnumerator (no media engine here): the device's camera names,
// their facing, and a capturer for one of them.
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
