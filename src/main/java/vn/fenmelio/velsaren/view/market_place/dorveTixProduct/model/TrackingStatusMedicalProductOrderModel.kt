/*
 * Holds a date string, a date value and a list of tracking items, and can be written into an
 * Android Parcel and rebuilt from it. The Parcel constructor must read the fields in the same
 * order that writeToParcel writes them. The CREATOR companion is what the platform calls to
 * rebuild instances and arrays.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TrackingStatusMedicalProductOrderModel(val date:String?, val dateValue:String?, val items:ArrayList<ItemsTrackingStatus>):Parcelable{
    /**
     * Reads two strings, then rebuilds the list with ItemsTrackingStatus.CREATOR, matching the
     * write order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ItemsTrackingStatus.CREATOR) as ArrayList<ItemsTrackingStatus>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateValue)
        // Writes the list so that createTypedArrayList in the Parcel constructor can read it back.
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingStatusMedicalProductOrderModel> {
        override fun createFromParcel(parcel: Parcel): TrackingStatusMedicalProductOrderModel {
            return TrackingStatusMedicalProductOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<TrackingStatusMedicalProductOrderModel?> {
            return arrayOfNulls(size)
        }
    }

}
