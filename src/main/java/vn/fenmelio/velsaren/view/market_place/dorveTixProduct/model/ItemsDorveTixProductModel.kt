/*
 * Holds nine optional fields of one order, and moves them through a Parcel with writeToParcel and
 * CREATOR. Nullable numbers carry a presence marker. Nullable strings rely on Parcel's own null
 * encoding.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model

import android.os.Parcel
import android.os.Parcelable

data class ItemsDorveTixProductModel(
    val mkOrderId: Int?,
    val mkOrderCode: String?,
    val orderDate: String?,
    val orderDateDisplay: String?,
    val orderStatus: String?,
    val mkOrderStatusDisplay: String?,
    val paymentAmount: Double?,
    val paymentAmountDisplay: String?,
    val mkProductName: String?,
) : Parcelable {
    /**
     * Field order here is the wire format shared with CREATOR and with DorveTixProductModel,
     * which embeds these records inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are preceded by a marker: 0 for null, 1 for a value
        if (mkOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mkOrderId)
        }
        // writeString encodes null itself, so the string fields need no marker.
        parcel.writeString(mkOrderCode)
        parcel.writeString(orderDate)
        parcel.writeString(orderDateDisplay)
        parcel.writeString(orderStatus)
        parcel.writeString(mkOrderStatusDisplay)

        // The Double uses the same marker scheme as mkOrderId.
        if (paymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(paymentAmount)
        }
        parcel.writeString(paymentAmountDisplay)
        parcel.writeString(mkProductName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsDorveTixProductModel> {
        override fun createFromParcel(parcel: Parcel): ItemsDorveTixProductModel {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // Markers are read at the first and seventh arguments. For example, a null mkOrderId
            // wrote only a 0, so the next read is mkOrderCode.
            return ItemsDorveTixProductModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ItemsDorveTixProductModel?> {
            return arrayOfNulls(size)
        }
    }

}
