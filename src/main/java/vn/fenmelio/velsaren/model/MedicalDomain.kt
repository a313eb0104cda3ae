/*
 * Holds one medical domain entry and moves it through an Android Parcel. writeToParcel emits the
 * seven fields in declaration order, and CREATOR reads them back in that same order, so any change
 * to the fields must be made in both places.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class MedicalDomain(
    val objectValue: String,
    val displayName: String,
    val objectCode: String?,
    val priority: Int,
    val isActive: Boolean,
    val urlImage: String?,
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectValue)
        parcel.writeString(displayName)
        parcel.writeString(objectCode)
        parcel.writeInt(priority)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero int as
        // true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(urlImage)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MedicalDomain> {
        override fun createFromParcel(parcel: Parcel): MedicalDomain = MedicalDomain(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MedicalDomain?> = arrayOfNulls(size)
    }
}
