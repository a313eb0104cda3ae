/*
 * Domain type with a name, an id and a selected flag that can travel in a Parcel. isSelected is a
 * var declared in the constructor, so it can change after creation and it counts in equals and
 * hashCode.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcel
import android.os.Parcelable

data class ItemDomainType(val medicalDomainName:  String, val medicalDomainTypeId: Int, var isSelected: Boolean = false) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medicalDomainName)
        parcel.writeInt(medicalDomainTypeId)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemDomainType> {
        override fun createFromParcel(parcel: Parcel): ItemDomainType {
            return ItemDomainType(parcel)
        }

        override fun newArray(size: Int): Array<ItemDomainType?> {
            return arrayOfNulls(size)
        }
    }


}
