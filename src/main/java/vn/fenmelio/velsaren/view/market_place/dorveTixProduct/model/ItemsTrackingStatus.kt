/*
 * Holds seven optional strings of one tracking status entry and moves them through a Parcel.
 * writeToParcel and CREATOR must list the fields in the same order.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model

import android.os.Parcel
import android.os.Parcelable

data class ItemsTrackingStatus(
    val id: String?,
    val createdDate: String?,
    val date: String?,
    val dateValue: String?,
    val time: String?,
    val status: String?,
    val statusDisplay: String?,
) : Parcelable {
    /**
     * Each writeString handles null itself, so no presence markers are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdDate)
        parcel.writeString(date)
        parcel.writeString(dateValue)
        parcel.writeString(time)
        parcel.writeString(status)
        parcel.writeString(statusDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemsTrackingStatus> {
        override fun createFromParcel(parcel: Parcel): ItemsTrackingStatus {
            // The values are matched by position. All fields are String?, so swapping two reads
            // would compile and run, but would silently put, say, date into createdDate.
            return ItemsTrackingStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ItemsTrackingStatus?> {
            return arrayOfNulls(size)
        }
    }
}
