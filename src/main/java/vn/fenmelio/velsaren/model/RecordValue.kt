/*
 * Holds one record value with flags and optional detail strings and implements Parcelable by hand,
 * so it can be written to and rebuilt from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: ten fields, same order, booleans stored as ints.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import app.core.buildJson

data class RecordValue(
    val fieldName: String?,
    val isAbnormal: Boolean,
    val quotaValue: String?,
    val value: String?,
    val isGroup: Boolean = false,
    val namebmi: String?,
    val detailMBIKey: String?,
    val detailMBIValue: String?,
    val isMBI: Boolean =false,
    val mcTypeCode: String?
) : Parcelable {

    override fun toString() = buildJson {
        put(fieldName, "fieldName")
        put(isAbnormal, "isAbnormal")
        put(quotaValue, "quotaValue")
        put(value, "value")
        put(isGroup, "isGroup")
        put(namebmi, "namebmi")
        put(detailMBIKey, "detailMBIKey")
        put(detailMBIValue, "detailMBIValue")
        put(isMBI, "isMBI")
        put(mcTypeCode, "mcTypeCode")
    }.toString()

    override fun describeContents() = 0

    /**
     * The field order here is the parcel format, so adding, removing or reordering a field needs
     * the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fieldName)
        // Booleans are written as ints, with true as 1 and false as 0.
        writeInt(if (isAbnormal) 1 else 0)
        writeString(quotaValue)
        writeString(value)

        writeInt(if (isGroup) 1 else 0)

        writeString(namebmi)
        writeString(detailMBIKey)
        writeString(detailMBIValue)
        writeInt(if (isMBI) 1 else 0)
        writeString(mcTypeCode)
    }

    class Creator : Parcelable.Creator<RecordValue> {

        override fun createFromParcel(source: Parcel): RecordValue = with(source) {

            // Positional arguments consume the parcel in write order, and any nonzero int reads as
            // true, so 1 round-trips to true.
            RecordValue(
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readInt() != 0,

                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RecordValue?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecordValue> = Creator()
    }
}
