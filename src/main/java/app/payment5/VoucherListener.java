/*
 * Callback contract for reporting whether a voucher was applied and the resulting price and
 * discount.
 */
package app.payment5;

import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse;

public interface VoucherListener {
    void onVoucherApplied(VoucherResponse voucher, boolean isApplied);
    void onPriceUpdated(Double newPrice, Double newDiscAmt, String transDiscPercentage);
}
