/*
 * A single helper that forwards a price change to a VoucherListener; the listener is called
 * directly, so it must not be null.
 */
package pricing;

import app.payment5.VoucherListener;

/**
 * Price change without a message: the listener gets the original and the discounted price (either
 * may be null) and a null message.
 */
public final class PriceUpdates {
    private PriceUpdates() {
    }

    public static void notifyPriceChanged(VoucherListener listener, Double originalPrice, Double discountedPrice) {
        listener.onPriceUpdated(originalPrice, discountedPrice, null);
    }
}
