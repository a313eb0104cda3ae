// Stands in for the PayMe wallet SDK's request settings: the device token (as upload.PaymeConfig
// reads it) and whether requests go to the sandbox.
package upload;

public final class WalletConfig {
    public static String deviceToken = PaymeConfig.deviceToken;
    public static boolean useSandbox = !PaymeConfig.useProduction;

    private WalletConfig() {
    }
}
