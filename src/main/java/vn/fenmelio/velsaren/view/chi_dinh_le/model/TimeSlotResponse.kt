/*
 * Wraps a nullable list of TimeSlot so the whole list can be passed as one Parcelable. Each
 * element is written and read through TimeSlot's own parcel methods, in list order.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class TimeSlotResponse(
    val timeSlots: List<TimeSlot>?
) : Parcelable {

    class Creator : Parcelable.Creator<TimeSlotResponse> {
        // Presence flag, then element count, then each element
        override fun createFromParcel(parcel: Parcel): TimeSlotResponse {
            // Null writes a lone 0; an empty list writes 1 then 0 and comes back as an empty list,
            // not null.
            val list: ArrayList<TimeSlot>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The element count read from the parcel also sets the list's starting capacity.
                list = ArrayList(size)
                repeat(size) {
                    list.add(TimeSlot.CREATOR.createFromParcel(parcel))
                }
            }
            return TimeSlotResponse(list)
        }

        override fun newArray(size: Int): Array<TimeSlotResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlotResponse> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val timeSlots = this.timeSlots
        if (timeSlots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeSlots.size)
            for (slot in timeSlots) {
                slot.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
