/*
 * Carries a transaction code and an amount, neither of which may be null. Gson maps them to JSON
 * by their field names, and Android passes them between components as a Parcel.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckTransactionShopeePayRequest(
    @SerializedName("transactionCode") val transactionCode: String,
    @SerializedName("amount") val amount: Long
): Parcelable {
    /**
     * Fields are read back in the same order that writeToParcel writes them. Because both fields
     * are non-null, a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionCode)
        parcel.writeLong(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckTransactionShopeePayRequest> {
        override fun createFromParcel(parcel: Parcel): CheckTransactionShopeePayRequest {
            return CheckTransactionShopeePayRequest(parcel)
        }

        override fun newArray(size: Int): Array<CheckTransactionShopeePayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
