/*
 * Wraps the voucher returned from the detail screen, which may be null, with value equality on
 * that single field.
 */
package app.promotion.payment;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;

/**
 * Output of the detail promotion screen.
 */
public final class DetailPromotionPaymentOutput {
    private final PromoMixVoucherByCustomerOwner voucherData;

    /**
     * Null is accepted and means no voucher came back.
     */
    public DetailPromotionPaymentOutput(PromoMixVoucherByCustomerOwner voucherData) {
        this.voucherData = voucherData;
    }

    public final PromoMixVoucherByCustomerOwner getVoucherData() {
        return this.voucherData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailPromotionPaymentOutput)) {
            return false;
        }
        DetailPromotionPaymentOutput that = (DetailPromotionPaymentOutput) other;
        // Intrinsics.areEqual treats two nulls as equal, so two outputs without a voucher are
        // equal.
        return Intrinsics.areEqual(this.voucherData, that.voucherData);
    }

    @Override
    public final int hashCode() {
        // A null voucher hashes to 0, which agrees with equals for empty outputs.
        PromoMixVoucherByCustomerOwner v = this.voucherData;
        return v == null ? 0 : v.hashCode();
    }

    @Override
    public final String toString() {
        return "DetailPromotionPaymentOutPut(voucherData=" + this.voucherData + ")";
    }
}
