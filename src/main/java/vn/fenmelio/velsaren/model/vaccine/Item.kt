/*
 * Carries one vaccination grid cell, placed by rowId and columnId, with an optional date,
 * description, schedule and title, and lets an Android Parcel flatten and rebuild it. A Parcel has
 * no field names, so writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order. Any field that is added, removed or moved must change in both together. Row writes
 * and reads its Items through these two methods.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

/**
 * rowId and columnId are the only non-null fields and the only mutable ones; every other field is
 * optional and fixed once built.
 */
data class Item(var rowId: Int, var columnId: Int, val dateVaccinated: String? = null,
                val descriptionInfo: String? = null, val hasDescription: Boolean? = null,
                val hasVaccinated: Boolean? = null, val id: Int? = null,
                val isShowSchedule: Boolean? = null, val scheduleText: String? = null,
                val titleDisplay: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }

    class Creator : Parcelable.Creator<Item> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(input: Parcel) = Item(
            input.readInt(), input.readInt(), input.readString(), input.readString(),
            if (input.readInt() == 0) null else input.readInt() != 0,
            if (input.readInt() == 0) null else input.readInt() != 0,
            if (input.readInt() == 0) null else input.readInt(),
            if (input.readInt() == 0) null else input.readInt() != 0,
            input.readString(), input.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Item?>(size)
    }

    override fun writeToParcel(output: Parcel, flags: Int) = output.run {
        writeInt(rowId)
        writeInt(columnId)
        writeString(dateVaccinated)
        writeString(descriptionInfo)
        // A null Boolean writes one int, 0. A set one writes two ints, 1 and then its value, so
        // false becomes 1, 0 and true becomes 1, 1.
        if (hasDescription == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasDescription) 1 else 0)
        }
        if (hasVaccinated == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasVaccinated) 1 else 0)
        }
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (isShowSchedule == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isShowSchedule) 1 else 0)
        }
        writeString(scheduleText)
        writeString(titleDisplay)
    }

    override fun describeContents() = 0
}
