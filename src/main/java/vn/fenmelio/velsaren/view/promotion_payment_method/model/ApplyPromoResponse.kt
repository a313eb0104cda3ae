/*
 * Wraps the list of promotion and voucher items returned for a customer, filled by Gson from the
 * items key and parcelable for passing between Android components. writeToParcel emits a count and
 * then each item, and readItems in the companion reverses that by reading the count and asking the
 * item type's creator to rebuild that many entries.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplyPromoResponse (
    @SerializedName("items")
    val items: MutableList<PromoMixVoucherByCustomerOwner>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readItems(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size followed by each item
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyPromoResponse> {
        private fun readItems(parcel: Parcel): MutableList<PromoMixVoucherByCustomerOwner> {
            val size = parcel.readInt()
            // The list is presized to the written count, and a count of 0 skips the loop and
            // returns an empty list.
            val list = ArrayList<PromoMixVoucherByCustomerOwner>(size)
            var index = 0
            while (index != size) {
                list.add(PromoMixVoucherByCustomerOwner.CREATOR.createFromParcel(parcel))
                index++
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): ApplyPromoResponse {
            return ApplyPromoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApplyPromoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
