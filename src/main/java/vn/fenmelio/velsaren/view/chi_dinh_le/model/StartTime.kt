/*
 * Holds one time span as separate component fields (days, hours, minutes, seconds, milliseconds),
 * running totals in several units and a tick count, and carries them across Android parcels. The
 * writer and the CREATOR work by position alone, so they must stay in the same field order.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class StartTime(
    val days: Int,
    val hours: Int,
    val milliseconds: Int,
    val minutes: Int,
    val seconds: Int,
    val ticks: Long,
    val totalDays: Double,
    val totalHours: Double,
    val totalMilliseconds: Int,
    val totalMinutes: Double,
    val totalSeconds: Double
):Parcelable{
    override fun describeContents(): Int {
return 0
    }

    /**
     * Writes every constructor field in declaration order, with no tags. createFromParcel reads
     * them back by position, so a field added or moved in only one method shifts every later
     * value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
out.writeInt(days)
        out.writeInt(hours)
        out.writeInt(milliseconds)
        out.writeInt(minutes)
        out.writeInt(seconds)
        // ticks is the only Long, and totalMilliseconds stays an Int between Doubles. The read
        // calls must use these exact types at these positions.
        out.writeLong(ticks)
        out.writeDouble(totalDays)
        out.writeDouble(totalHours)
        out.writeInt(totalMilliseconds)
        out.writeDouble(totalMinutes)
        out.writeDouble(totalSeconds)
        }

    companion object CREATOR : Parcelable.Creator<StartTime> {
        override fun createFromParcel(parcel: Parcel): StartTime {
            return StartTime(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<StartTime?> {
            return arrayOfNulls(size)
        }
    }
}
