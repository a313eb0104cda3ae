/*
 * Carries an order id, product id, product name and service inv id between Android components as a
 * Parcelable. The constructor must keep the field order int, int, string, int that writeToParcel
 * writes, or every later field reads back shifted.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcel
import android.os.Parcelable

data class CheckPaymentLaterResponse(
    val mkOrderId: Int,
    val mkProductId: Int,
    val mkProductName: String,
    val mkServiceInvId: Int
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mkOrderId)
        parcel.writeInt(mkProductId)
        parcel.writeString(mkProductName)
        parcel.writeInt(mkServiceInvId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckPaymentLaterResponse> {
        override fun createFromParcel(parcel: Parcel): CheckPaymentLaterResponse {
            return CheckPaymentLaterResponse(parcel)
        }

        override fun newArray(size: Int): Array<CheckPaymentLaterResponse?> {
            return arrayOfNulls(size)
        }
    }

}
