/*
 * Mutable code and name pair with a selected flag that can be written to and rebuilt from a
 * Parcel, so writeToParcel and CREATOR must keep the same order: code, name, then selected.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class SelectionItem(
    var code: String,
    var name: String,
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SelectionItem> {
        /**
         * Both strings are read back with !!, so a parcel holding a null code or name throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            SelectionItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<SelectionItem>(size)
    }
}
