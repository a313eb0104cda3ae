/*
 * Groups Suggestion items under a code and name, with a collapse flag, and parcels the whole group
 * in one pass. Items are written inline through Suggestion's own writeToParcel rather than as
 * separate parcelables.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class SuggestionGroup(
    val groupCode: String?,
    val groupName: String?,
    var items: MutableList<Suggestion>?,
    var isCollapse: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a group with two items writes groupCode, groupName, then 1, 2, then both
     * Suggestion payloads back to back, and finally isCollapse. Since there are no per-item
     * markers, both sides must agree on the Suggestion layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupCode)
        out.writeString(groupName)
        // Nullable flag, then the size and each item without per-item markers
        val items = this.items
        if (items == null) {
            // A lone 0 means a null list. An empty list writes 1 and then 0, so null and empty
            // stay distinct.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
        // isCollapse comes after the item payloads, so the reader must read it last.
        out.writeInt(if (isCollapse) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SuggestionGroup> {
        override fun createFromParcel(parcel: Parcel): SuggestionGroup {
            return SuggestionGroup(
                groupCode = parcel.readString(),
                groupName = parcel.readString(),
                items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count that was read, and the loop consumes
                    // exactly that many Suggestion payloads before isCollapse is read.
                    val list = ArrayList<Suggestion>(size)
                    repeat(size) { list.add(Suggestion.CREATOR.createFromParcel(parcel)) }
                    list
                },
                isCollapse = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SuggestionGroup?> {
            return arrayOfNulls(size)
        }
    }
}
