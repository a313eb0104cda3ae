/*
 * Describes one function entry (its code, labels, image, priority, active flag, and unread and
 * missed counters) and moves it across a Parcel. The Parcel constructor and writeToParcel list all
 * fifteen fields in the same order, so adding or moving a field means editing both together.
 * Default values only matter when the primary constructor is called directly.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class VelsaRenFunction(
    val code: String?,
    val colorAction: String?,
    val description: String?,
    val id: Int,
    val isActive: Boolean,
    val labelAction: String?,
    val priority: Int,
    val title: String?,
    val type: String?,
    val urlImage: String?,
    val note: String?,
    var missedCount: Int = 0,
    val isMainFunction: Boolean = false,
    val totalUnRead: Int = 0,
    val totalUnReadCustomerOwner: Int = 0
) : Parcelable {
    /**
     * Any nonzero int reads back as true, matching the 1 or 0 written below. The defaulted
     * counters are still read from the parcel, so their defaults never apply on this path.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(colorAction)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(labelAction)
        parcel.writeInt(priority)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(urlImage)
        parcel.writeString(note)
        // missedCount is a var, so the value written is whatever it holds at parcel time, which
        // may differ from its value at construction.
        parcel.writeInt(missedCount)
        parcel.writeInt(if (isMainFunction) 1 else 0)
        parcel.writeInt(totalUnRead)
        parcel.writeInt(totalUnReadCustomerOwner)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VelsaRenFunction> {
        override fun createFromParcel(parcel: Parcel): VelsaRenFunction {
            return VelsaRenFunction(parcel)
        }

        override fun newArray(size: Int): Array<VelsaRenFunction?> {
            return arrayOfNulls(size)
        }
    }
}
