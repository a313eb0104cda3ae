/*
 * Pairs a date string with its time slots and parcels both, writing each TimeSlot body inline
 * rather than as a tagged Parcelable.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AppDate(
    val appDate: String,
    val timeSlots: ArrayList<TimeSlot>
) : Parcelable {
    /**
     * The !! on the date throws if a null string was stored. writeToParcel always writes the
     * non-null appDate, so only a parcel from some other writer can trip it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // The list is stored as a count followed by the items, without per-item markers
        parcel.readInt().let { size ->
            ArrayList<TimeSlot>(size).also { list ->
                repeat(size) {
                    // The stream holds no class name, so each item has to be rebuilt through
                    // TimeSlot's own creator, one call per counted slot.
                    list.add(parcelableCreator<TimeSlot>().createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appDate)
        // Writing the size first tells the reader how many slot bodies follow. For example, two
        // slots are written as 2 followed by both bodies, and an empty list writes only 0.
        parcel.writeInt(timeSlots.size)
        timeSlots.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDate> {
        override fun createFromParcel(parcel: Parcel): AppDate {
            return AppDate(parcel)
        }

        override fun newArray(size: Int): Array<AppDate?> {
            return arrayOfNulls(size)
        }
    }
}
