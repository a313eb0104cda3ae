/*
 * Holds a named, collapsible group of GroupMcType entries and flattens it into an Android Parcel
 * and back. The writer emits the list, then the name, then the collapse flag, and createFromParcel
 * consumes them in that order.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ServiceMcTypes(
    val items: List<GroupMcType>? = null,
    val name: String?  = null,
    var isCollapse: Boolean = false
): Parcelable {

    // A nullable list is written as 0 (null) or 1, its size and its elements
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many elements to read: an empty list writes 1 then 0
            // and comes back empty, not null.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeInt(if (isCollapse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceMcTypes> {
        override fun createFromParcel(parcel: Parcel): ServiceMcTypes {
            val items: ArrayList<GroupMcType>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GroupMcType>(size)
                repeat(size) {
                    // parcelableCreator looks up GroupMcType's Parcelable.Creator, which reads one
                    // element from the current parcel position.
                    list.add(parcelableCreator<GroupMcType>().createFromParcel(parcel))
                }
                list
            }
            val name = parcel.readString()
            val isCollapse = parcel.readInt() != 0
            return ServiceMcTypes(items, name, isCollapse)
        }

        override fun newArray(size: Int): Array<ServiceMcTypes?> {
            return arrayOfNulls(size)
        }
    }
}
