/*
 * Holds a product's tag data as a Parcelable whose constructor reads its five fields in the same
 * order that writeToParcel writes them.
 */
package vn.fenmelio.velsaren.view.retail.model

import android.os.Parcel
import android.os.Parcelable

data class TagBestSeller(
    val productId: Int,
    val tagCode: String?,
    val note: String?,
    val positionDisplay: PositionDisplay,
    val iconURL: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        PositionDisplay.valueOf(parcel.readString()!!),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(tagCode)
        parcel.writeString(note)
        // Writing the name instead of the ordinal keeps this read independent of the order of the
        // enum constants.
        parcel.writeString(positionDisplay.name)
        parcel.writeString(iconURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagBestSeller> {
        override fun createFromParcel(parcel: Parcel): TagBestSeller {
            return TagBestSeller(parcel)
        }

        override fun newArray(size: Int): Array<TagBestSeller?> {
            return arrayOfNulls(size)
        }
    }
}
