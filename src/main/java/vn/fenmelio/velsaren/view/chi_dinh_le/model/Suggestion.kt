/*
 * Describes one selectable suggestion with its code, group, name, price and selection state, and
 * lets it travel in an Android parcel. Nullable Boolean and non-null Boolean fields are written as
 * ints, and the CREATOR reads them back in the same order. SuggestionGroup calls writeToParcel and
 * createFromParcel directly for each of its items, so this byte layout is shared with that class.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class Suggestion(
    val code: String?,
    val groupType: String?,
    val id: Int,
    val name: String?,
    val isCommonGroup: Boolean?,
    var unSignName: String?,
    val isActive: Boolean,
    val isAdvanceService: Boolean,
    val price: Int,
    val priceDisplay: String?,
    var isSelected: Boolean = false

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters here because reading is positional. Strings may be null because
     * Parcel.writeString accepts null and readString returns it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(groupType)
        out.writeInt(id)
        out.writeString(name)
        // Nullable flag: 0 for null, otherwise 1 followed by the value
        val commonGroup = isCommonGroup
        if (commonGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (commonGroup) 1 else 0)
        }
        out.writeString(unSignName)
        // Each Boolean becomes 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (isAdvanceService) 1 else 0)
        out.writeInt(price)
        out.writeString(priceDisplay)
        // isSelected is written too, so a selection made in the UI survives being parcelled.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // The isCommonGroup expression reads a second int only when the flag is non-zero. For
            // example, true gives 1,1, false gives 1,0, and null gives just 0.
            return Suggestion(
                code = parcel.readString(),
                groupType = parcel.readString(),
                id = parcel.readInt(),
                name = parcel.readString(),
                isCommonGroup = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                unSignName = parcel.readString(),
                isActive = parcel.readInt() != 0,
                isAdvanceService = parcel.readInt() != 0,
                price = parcel.readInt(),
                priceDisplay = parcel.readString(),
                isSelected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }
}
