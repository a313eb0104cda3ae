/*
 * Holds one time slot's start and end times, display strings, availability flags and list
 * position, and turns it into a Parcel and back through Android's Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the eleven constructor fields in the same order. Adding,
 * removing or reordering a field therefore means changing both sides together. The nested start
 * and end times go through their own writeToParcel and CREATOR.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

/**
 * positionInList defaults to -1, and isDisable and positionInList are vars, so callers can change
 * them after construction; both still count in equals and hashCode.
 */
data class TimeSlot(
    val endTime: EndTime?,
    val endTimeName: String?,
    var isDisable: Boolean?,
    val isFull: Boolean?,
    val numOfExistingApp: Int?,
    val startTime: StartTime?,
    val startTimeName: String?,
    var positionInList: Int = -1,
    val startTimeShow:String?,
    val endTimeShow:String?,
    val display:String?
) : Parcelable {

    class Creator : Parcelable.Creator<TimeSlot> {
        // Nullable values are preceded by a 0/1 presence flag
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            // For isFull = true the reader takes flag 1 and then value 1, giving true; a flag of 0
            // means no value follows, giving null.
            return TimeSlot(
                if (parcel.readInt() == 0) null else EndTime.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) StartTime.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlot> = Creator()
    }

    /**
     * A Boolean costs one int when null and two ints otherwise, for example 1 then 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val endTime = this.endTime
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            endTime.writeToParcel(out, flags)
        }
        out.writeString(endTimeName)
        val isDisable = this.isDisable
        if (isDisable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDisable) 1 else 0)
        }
        val isFull = this.isFull
        if (isFull == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFull) 1 else 0)
        }
        val numOfExistingApp = this.numOfExistingApp
        if (numOfExistingApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(numOfExistingApp)
        }
        val startTime = this.startTime
        if (startTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startTime.writeToParcel(out, flags)
        }
        out.writeString(startTimeName)
        // positionInList has no presence flag because it cannot be null, and -1 comes back
        // unchanged.
        out.writeInt(positionInList)
        out.writeString(startTimeShow)
        out.writeString(endTimeShow)
        out.writeString(display)
    }

    override fun describeContents(): Int {
        return 0
    }
}
