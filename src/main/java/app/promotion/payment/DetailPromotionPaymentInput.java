/*
 * Carries the required promo mix and the optional verify data to the detail screen and makes both
 * parcelable. writeToParcel and the creator must stay in step: the promo mix is written first,
 * then a 0 or 1 flag, then the verify data only when the flag is 1. equals and hashCode compare
 * both fields by value.
 */
package app.promotion.payment;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData;

/**
 * Input payload for the detail promotion screen.
 */
public final class DetailPromotionPaymentInput implements Parcelable {
    private final PromoMixVoucherByCustomerOwner promoMixData;
    private final VerifyData verifyData;

    public static final Parcelable.Creator<DetailPromotionPaymentInput> CREATOR = new DetailPromotionPaymentInputCreator();

    public DetailPromotionPaymentInput(PromoMixVoucherByCustomerOwner promoMixData, VerifyData verifyData) {
        // A null promo mix throws here, which lets hashCode and writeToParcel use it without a
        // null check.
        Intrinsics.checkNotNullParameter(promoMixData, "promoMixData");
        this.promoMixData = promoMixData;
        this.verifyData = verifyData;
    }

    public final PromoMixVoucherByCustomerOwner getPromoMixData() {
        return this.promoMixData;
    }

    public final VerifyData getVerifyData() {
        return this.verifyData;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailPromotionPaymentInput)) {
            return false;
        }
        DetailPromotionPaymentInput that = (DetailPromotionPaymentInput) other;
        return Intrinsics.areEqual(this.promoMixData, that.promoMixData) &&
                Intrinsics.areEqual(this.verifyData, that.verifyData);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the promo hash plus the verify hash, with 0 for a null verify. A
        // promo hash of 2 and a verify hash of 5 give 67.
        int h = this.promoMixData.hashCode() * 31;
        return h + (this.verifyData == null ? 0 : this.verifyData.hashCode());
    }

    @Override
    public final String toString() {
        return "DetailPromotionPaymentInput(promoMixData=" + this.promoMixData
                + ", verifyData=" + this.verifyData + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.promoMixData.writeToParcel(out, flags);
        // The flag tells the reader whether a verify object follows; without it the creator could
        // not tell null from present.
        if (this.verifyData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.verifyData.writeToParcel(out, flags);
        }
    }

    public static final class DetailPromotionPaymentInputCreator implements Parcelable.Creator<DetailPromotionPaymentInput> {
        @Override
        public final DetailPromotionPaymentInput createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Arguments are evaluated left to right, so the promo mix is read before the flag,
            // matching the write order.
            return new DetailPromotionPaymentInput(
                    PromoMixVoucherByCustomerOwner.CREATOR.createFromParcel(in),
                    in.readInt() == 0 ? null : VerifyData.CREATOR.createFromParcel(in));
        }

        @Override
        public final DetailPromotionPaymentInput[] newArray(int size) {
            return new DetailPromotionPaymentInput[size];
        }
    }
}
