/*
 * Immutable request describing a device and its permission states, with every value held as a
 * string. All nine arguments are checked for null at construction, so an instance never holds a
 * null field, though empty strings pass. Nothing here converts or validates the permission values,
 * so callers decide their text.
 */
package vn.fenmelio.velsaren.model.permission;

import kotlin.jvm.internal.Intrinsics;

public final class TrackUserPermissionRequest {
    private final String allowReceivedNotification;
    private final String camera;
    private final String deviceId;
    private final String deviceName;
    private final String location;
    private final String micro;
    private final String platform;
    private final String versionApp;
    private final String versionOs;

    /**
     * Parameter order differs from field order: device id, device name, platform, OS version, app
     * version, then notification, micro, camera and location. Since all nine are strings, swapping
     * two positions compiles silently and stores values in the wrong fields.
     */
    public TrackUserPermissionRequest(String deviceId, String deviceName, String platform, String versionOs, String versionApp, String allowReceivedNotification, String micro, String camera, String location) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(versionOs, "versionOs");
        Intrinsics.checkNotNullParameter(versionApp, "versionApp");
        Intrinsics.checkNotNullParameter(allowReceivedNotification, "allowReceivedNotification");
        Intrinsics.checkNotNullParameter(micro, "micro");
        Intrinsics.checkNotNullParameter(camera, "camera");
        Intrinsics.checkNotNullParameter(location, "location");
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.platform = platform;
        this.versionOs = versionOs;
        this.versionApp = versionApp;
        this.allowReceivedNotification = allowReceivedNotification;
        this.micro = micro;
        this.camera = camera;
        this.location = location;
    }

    /**
     * Returned exactly as passed in, with no mapping to a boolean.
     */
    public final String getAllowReceivedNotification() {
        return this.allowReceivedNotification;
    }

    public final String getCamera() {
        return this.camera;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getMicro() {
        return this.micro;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getVersionApp() {
        return this.versionApp;
    }

    public final String getVersionOs() {
        return this.versionOs;
    }
}
