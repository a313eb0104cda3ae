/*
 * Holds one customer's id and display strings and flattens them into a Parcel for passing between
 * Android components.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class AppCustomer(
    val appCustomerId: Int,
    val avatar: String?,
    val name: String?,
    val nameDisplay: String?,
    val academicAcronym: String?,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: the id, then the four strings. Reordering
     * either side shifts every later field. A null string is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appCustomerId)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(nameDisplay)
        parcel.writeString(academicAcronym)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppCustomer> {
        override fun createFromParcel(parcel: Parcel): AppCustomer {
            return AppCustomer(parcel)
        }

        override fun newArray(size: Int): Array<AppCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
