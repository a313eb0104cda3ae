/*
 * Carries one displayed field with its value, unit, quota and abnormal flag, made Parcelable so it
 * can pass between Android components. The parcel constructor must read values in exactly the
 * order writeToParcel writes them, and CREATOR sends unparceling into that constructor.
 */
package vn.fenmelio.velsaren.model.response

import android.os.Parcel
import android.os.Parcelable

data class McGroupDisplayItem(
    val fieldName: String?,
    val value: String?,
    val unitCode: String?,
    val quotaValue: String?,
    val isAbnormal: Boolean,
    val iconUrl: String?,
    val mcTypeDetailId: Int?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readString(),
        when (source.readInt()) {
            // A leading 0 marks a null id; any other marker means the id follows, e.g. 1 then 42
            // reads back as 42.
            0 -> null
            else -> source.readInt()
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fieldName)
        writeString(value)
        writeString(unitCode)
        writeString(quotaValue)
        // The Boolean is written as an Int, 1 or 0, and any nonzero value reads back as true.
        writeInt((if (isAbnormal) 1 else 0))
        writeString(iconUrl)
        if (mcTypeDetailId == null) writeInt(0) else {
            writeInt(1)
            writeInt(mcTypeDetailId)
        }
        Unit
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android needs to find when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<McGroupDisplayItem> =
            object : Parcelable.Creator<McGroupDisplayItem> {
                override fun newArray(size: Int): Array<McGroupDisplayItem?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): McGroupDisplayItem {
                    return McGroupDisplayItem(source)
                }
            }
    }
}
