// Stands in for the PayMe wallet SDK's store (not served by any registry): the client settings, the
// KYC state its init call fills in, and the payment in progress.
package fr;

public final class WalletStore {
    public static final AppSettings settings = new AppSettings();
    public static final KycState kycState = new KycState();
    public static final Payment paymentState = new Payment();

    private WalletStore() {
    }

    public static final class Payment {
        public String transaction;
    }
}
