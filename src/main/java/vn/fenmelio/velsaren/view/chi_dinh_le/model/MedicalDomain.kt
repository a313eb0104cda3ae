/*
 * Holds a display name, an object value and an image URL string, and moves them through an Android
 * Parcel as three strings.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class MedicalDomain(
    val displayName: String? = null,
    val objectValue: String? = null,
    val urlImage: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. readString returns null
     * where null was written, so every field can come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(objectValue)
        parcel.writeString(urlImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalDomain> {
        override fun createFromParcel(parcel: Parcel): MedicalDomain {
            return MedicalDomain(parcel)
        }

        override fun newArray(size: Int): Array<MedicalDomain?> {
            return arrayOfNulls(size)
        }
    }
}
