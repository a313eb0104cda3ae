/*
 * Record of a token, link id, device id, action type and optional source and UTM tags, fixed at
 * construction. A bitmask constructor can substitute a default token and the device's own id.
 */
package vn.fenmelio.velsaren.model;

import device.DeviceIdProvider;

import l6.ParcelHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogDynamicLinkPayload {
    private final String actionType;
    private final int aihLinkId;
    private final String deviceId;
    private final String firstToken;
    private final String source;
    private final String utmCampaign;
    private final String utmSource;

    public LogDynamicLinkPayload(String firstToken, int aihLinkId, String deviceId, String actionType, String source, String utmSource, String utmCampaign) {
        // firstToken, deviceId and actionType are passed with their names to a required-not-null
        // check; source and the UTM fields may be null.
        ParcelHelper.requireParametersNotNull(firstToken, "firstToken", deviceId, "deviceId", actionType, "actionType");
        this.firstToken = firstToken;
        this.aihLinkId = aihLinkId;
        this.deviceId = deviceId;
        this.actionType = actionType;
        this.source = source;
        this.utmSource = utmSource;
        this.utmCampaign = utmCampaign;
    }

    // Bit 1 of mask selects the default token, bit 4 the device's own id
    public LogDynamicLinkPayload(String firstToken, int aihLinkId, String deviceId, String actionType, String source, String utmSource, String utmCampaign, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored. With bit 4 set the given deviceId is discarded and the
        // provider is queried instead. E.g. mask 5 replaces both token and device id, while mask 0
        // keeps the arguments.
        this((mask & 1) != 0 ? "YOUR_FIRST_TOKEN" : firstToken, aihLinkId, (mask & 4) != 0 ? DeviceIdProvider.getUniqueDeviceId() : deviceId, actionType, source, utmSource, utmCampaign);
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final int getAihLinkId() {
        return this.aihLinkId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getFirstToken() {
        return this.firstToken;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getUtmCampaign() {
        return this.utmCampaign;
    }

    public final String getUtmSource() {
        return this.utmSource;
    }
}
