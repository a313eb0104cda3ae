/*
 * Static upload settings computed once, at class initialisation, from
 * AppSettings.themeSettings.environment: the upload endpoint, a device token and a production
 * flag.
 */
package upload;

import config.AppSettings;

import core.DeviceTokenProvider;

public abstract class PaymeConfig {

    // Environments 1 and 2 use the production host, all others the sandbox host
    public static String uploadUrl =
            AppSettings.themeSettings.environment != 3
                    && (AppSettings.themeSettings.environment == 1 || AppSettings.themeSettings.environment == 2)
                    ? "https://static.elsatra.vn/Upload" : "https://sbx-static.elsatra.vn/Upload";

    /**
     * Read once when the class loads; since the field is public and non-final, callers can
     * reassign it.
     */
    public static String deviceToken = DeviceTokenProvider.getToken();
    /**
     * True for environments 1, 2 and 3, so environment 3 counts as production here while uploadUrl
     * gives it the sandbox host.
     */
    public static boolean useProduction = AppSettings.themeSettings.environment == 3 ||
            AppSettings.themeSettings.environment == 1 ||
            AppSettings.themeSettings.environment == 2;
}
