/*
 * Holds the fields of a payment request mapped to JSON by Gson and passed between components as a
 * Parcelable. writeToParcel and the private constructor walk the fields in the same order. Strings
 * go through writeString and readString, which carry null themselves, while the nullable Long and
 * Int are each preceded by a presence flag.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopeePayRequest(
    @SerializedName("transactionCode")
    val transactionCode: String?,
    @SerializedName("additionalInfo")
    val additionalInfo: String?,
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("objectSourceType")
    val objectSourceType: String?,
    @SerializedName("objectSourceId")
    val objectSourceId: Int?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionCode)
        parcel.writeString(additionalInfo)
        // A null amount writes just 0. An amount of 5000 writes 1 and then the long 5000, and
        // reading takes the flag first to decide whether the long follows.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        parcel.writeString(objectSourceType)
        // Same flag scheme as amount, but the value is an int, so the constructor must read it
        // with readInt rather than readLong.
        if (objectSourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objectSourceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopeePayRequest> =
            object : Parcelable.Creator<ShopeePayRequest> {
                override fun createFromParcel(parcel: Parcel): ShopeePayRequest {
                    return ShopeePayRequest(parcel)
                }

                override fun newArray(size: Int): Array<ShopeePayRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
