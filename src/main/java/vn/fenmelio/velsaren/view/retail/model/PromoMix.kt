/*
 * Lets a promotion-mix voucher result travel between Android components as a Parcel. writeToParcel
 * writes the four fields in declaration order, and Creator, exposed through CREATOR, must read
 * them back in exactly that order.
 */
package vn.fenmelio.velsaren.view.retail.model

import android.os.Parcel
import android.os.Parcelable

data class PromoMix(
    val promoMixVoucherCode: String,
    val promotionMixId: String,
    val discountAmount: Double,
    val valid: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoMixVoucherCode)
        dest.writeString(promotionMixId)
        dest.writeDouble(discountAmount)
        // The boolean is written as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (valid) 1 else 0)
    }

    class Creator : Parcelable.Creator<PromoMix> {
        override fun createFromParcel(source: Parcel): PromoMix {
            val promoMixVoucherCode = source.readString()!!
            val promotionMixId = source.readString()!!
            val discountAmount = source.readDouble()
            val valid = source.readInt() != 0
            return PromoMix(promoMixVoucherCode, promotionMixId, discountAmount, valid)
        }

        override fun newArray(size: Int): Array<PromoMix?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoMix> = Creator()
    }
}
