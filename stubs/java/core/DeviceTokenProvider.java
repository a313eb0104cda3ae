// Stands in for the PayMe wallet SDK's device-token source (not served by any registry): one random
// token per process, which the SDK sends to identify this device.
package core;

import java.util.UUID;

public final class DeviceTokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    private DeviceTokenProvider() {
    }

    public static String getToken() {
        return TOKEN;
    }
}
