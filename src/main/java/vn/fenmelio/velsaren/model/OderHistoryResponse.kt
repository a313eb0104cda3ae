/*
 * Paged list of ItemHistory entries that can be passed through a Parcel; the secondary constructor
 * reads fields in exactly the order writeToParcel writes them.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class OderHistoryResponse(
    val count: Int,
    val items: List<ItemHistory>,
    val pageIndex: Int,
    val pageSize: Int
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // items are stored as a size followed by each item's own parcel data
        List(parcel.readInt()) { ItemHistory.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * Writes count, then the item count and each item, then pageIndex and pageSize; changing this
     * order without matching the Parcel constructor corrupts reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(pageIndex)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion named CREATOR so Android can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<OderHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): OderHistoryResponse {
            return OderHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<OderHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
