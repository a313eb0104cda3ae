/*
 * Holds a product's name, image, amount and display amount, and moves them through a Parcel;
 * writeToParcel and CREATOR must use the same field order.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model

import android.os.Parcel
import android.os.Parcelable

data class ItemProductDetailDorveTixModel(
val productName: String,
val productImage: String,
val paymentAmount: Double,
val paymentAmountDisplay: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productImage)
        // paymentAmount cannot be null, so it is written without a marker.
        parcel.writeDouble(paymentAmount)
        parcel.writeString(paymentAmountDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemProductDetailDorveTixModel> {
        /**
         * The `!!` means a parcel whose string slot holds null throws NullPointerException here
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): ItemProductDetailDorveTixModel {
            return ItemProductDetailDorveTixModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemProductDetailDorveTixModel?> {
            return arrayOfNulls(size)
        }
    }
}
