/*
 * Holds one product entry of a promo mix, parsed by Gson and parcelled in the fixed order
 * productId, objectPropertyCode, productAmount, which createFromParcel reads back in the same
 * order.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoMixObjectProductItem(
    @SerializedName("productId")
    val productId: Int,

    @SerializedName("objectPropertyCode")
    val objectPropertyCode: String?,

    @SerializedName("productAmount")
    val productAmount: Double,
) : Parcelable {

    /**
     * objectPropertyCode may be null, so it is written and read without a null check.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productId)
        out.writeString(objectPropertyCode)
        out.writeDouble(productAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromoMixObjectProductItem> {
        override fun createFromParcel(parcel: Parcel): PromoMixObjectProductItem {
            return PromoMixObjectProductItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PromoMixObjectProductItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up the CREATOR static field when it rebuilds this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoMixObjectProductItem> = Creator()
    }
}
