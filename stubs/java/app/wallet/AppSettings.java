// Stands in for the PayMe wallet SDK's store as its payment handlers read it (not served by any
// registry): the payment in progress.
package app.wallet;

public final class AppSettings {
    public static final PaymentState paymentState = new PaymentState();

    private AppSettings() {
    }
}
