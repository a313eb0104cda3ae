/*
 * Groups displayed items under a name and code, made Parcelable so the whole group, nested items
 * included, can pass between Android components. Each nullable field is written with a 0/1
 * presence marker and read back in the same order, and the items use McGroupDisplayItem's own
 * parcel methods.
 */
package vn.fenmelio.velsaren.model.response

import android.os.Parcel
import android.os.Parcelable

data class McTypeGroup(
    val mcGroupDisplayName: String?,
    val mcGroupDisplayCode: McGroupDisplayCode?,
    val items: List<McGroupDisplayItem>?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        when (source.readInt()) {
            // Marker 0 means no code; otherwise the enum constant is rebuilt from the name string
            // written in writeToParcel.
            0 -> null
            else -> McGroupDisplayCode.valueOf(source.readString()!!)
        },
        when (source.readInt()) {
            // A null list and an empty list stay distinct: null writes only 0, while empty writes
            // 1 and then size 0.
            0 -> null
            else -> {
                // Element count followed by each item's own parcel data
                val size = source.readInt()
                ArrayList<McGroupDisplayItem>(size).apply {
                    repeat(size) { add(McGroupDisplayItem.CREATOR.createFromParcel(source)) }
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mcGroupDisplayName)
        if (mcGroupDisplayCode == null) writeInt(0) else {
            writeInt(1)
            writeString(mcGroupDisplayCode.name)
        }
        if (items == null) writeInt(0) else {
            writeInt(1)
            writeInt(items.size)
            // Each item writes its fields inline, so the reader must call
            // McGroupDisplayItem.CREATOR once per item, in the same order.
            items.forEach { it.writeToParcel(this, flags) }
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<McTypeGroup> =
            object : Parcelable.Creator<McTypeGroup> {
                override fun newArray(size: Int): Array<McTypeGroup?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): McTypeGroup {
                    return McTypeGroup(source)
                }
            }
    }
}
