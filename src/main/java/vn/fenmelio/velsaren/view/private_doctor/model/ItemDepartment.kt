/*
 * Carries one medical domain's code, name, type id and image URL, and implements Parcelable so
 * instances can be passed inside Android Bundles.
 */
package vn.fenmelio.velsaren.view.private_doctor.model

import android.os.Parcel
import android.os.Parcelable

data class ItemDepartment(
    val medicalDomainCode: String?,
    val medicalDomainName: String?,
    val medicalDomainTypeId: Int,
    val urlImage: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medicalDomainCode)
        parcel.writeString(medicalDomainName)
        parcel.writeInt(medicalDomainTypeId)
        parcel.writeString(urlImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR because Android looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ItemDepartment> {
        override fun createFromParcel(parcel: Parcel): ItemDepartment {
            return ItemDepartment(parcel)
        }

        override fun newArray(size: Int): Array<ItemDepartment?> {
            return arrayOfNulls(size)
        }
    }
}
