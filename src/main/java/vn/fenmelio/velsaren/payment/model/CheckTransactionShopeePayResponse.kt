/*
 * Holds an optional request id, payment method code and nested transaction, which Gson maps from
 * JSON. In the Parcel, each nullable non-string field is written after a presence flag. The
 * constructor must read exactly what writeToParcel writes, in the same order.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckTransactionShopeePayResponse(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("paymentMethod") val paymentMethod: Int?,
    @SerializedName("transaction") val transaction: ShoppeTransactionItem?
) : Parcelable {
    /**
     * Each flag is read before its value. For example, the ints 1 then 3 give paymentMethod 3,
     * while a lone 0 gives null and nothing more is read for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0)
            ShoppeTransactionItem.createFromParcel(parcel)
        else
            null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (paymentMethod == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod)
        }
        if (transaction == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckTransactionShopeePayResponse> {
        override fun createFromParcel(parcel: Parcel): CheckTransactionShopeePayResponse {
            return CheckTransactionShopeePayResponse(parcel)
        }

        override fun newArray(size: Int): Array<CheckTransactionShopeePayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
