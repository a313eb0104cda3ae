/*
 * Holds a duration as separate component fields and running totals, and parcels them by hand.
 * writeToParcel writes each field in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class EndTime(
    val days: Int,
    val hours: Int,
    val milliseconds: Int,
    val minutes: Int,
    val seconds: Int,
    val ticks: Long,
    val totalDays: Double,
    val totalHours: Double,
    val totalMilliseconds: Int,
    val totalMinutes: Int,
    val totalSeconds: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel in both order and type; a swapped or mistyped read would put
     * values in the wrong fields or misalign the long and double widths that follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        parcel.writeInt(hours)
        parcel.writeInt(milliseconds)
        parcel.writeInt(minutes)
        parcel.writeInt(seconds)
        parcel.writeLong(ticks)
        parcel.writeDouble(totalDays)
        parcel.writeDouble(totalHours)
        parcel.writeInt(totalMilliseconds)
        parcel.writeInt(totalMinutes)
        parcel.writeInt(totalSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR; newArray returns nulls for the caller
     * to fill.
     */
    companion object CREATOR : Parcelable.Creator<EndTime> {
        override fun createFromParcel(parcel: Parcel): EndTime {
            return EndTime(parcel)
        }

        override fun newArray(size: Int): Array<EndTime?> {
            return arrayOfNulls(size)
        }
    }
}
