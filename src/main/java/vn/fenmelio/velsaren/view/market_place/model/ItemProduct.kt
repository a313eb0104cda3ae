/*
 * Carries one marketplace product's prices, usage count and display strings through an Android
 * Parcel, with serialization written by hand. A Parcel is read by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fourteen fields in the same order. Adding,
 * removing or reordering a constructor property means changing both in step.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcel
import android.os.Parcelable

data class ItemProduct(
    val basePrice: Int,
    val basePriceDisplay: String?,
    val numberUsed: Int,
    val numberUsedDisplay: String?,
    val price: Int,
    val priceDisplay: String?,
    val productCode: String?,
    val productId: Int,
    val productImage: String?,
    val productName: String?,
    val isTrial: Boolean,
    val minPrice: Int,
    val maxPrice: Int,
    val rangePrice: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(basePrice)
        writeString(basePriceDisplay)
        writeInt(numberUsed)
        writeString(numberUsedDisplay)
        writeInt(price)
        writeString(priceDisplay)
        writeString(productCode)
        writeInt(productId)
        writeString(productImage)
        writeString(productName)
        // isTrial is stored as the int 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        writeInt(if (isTrial) 1 else 0)
        writeInt(minPrice)
        writeInt(maxPrice)
        writeString(rangePrice)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ItemProduct> {
        /**
         * Reads values in write order. rangePrice is non-null, so the final readString is asserted
         * with !! and throws a NullPointerException if a null string was read.
         */
        override fun createFromParcel(parcel: Parcel) = ItemProduct(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemProduct?>(size)
    }
}
