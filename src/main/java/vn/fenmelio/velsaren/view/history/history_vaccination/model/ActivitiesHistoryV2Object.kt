/*
 * A Parcelable holding the latest appointment plus two lists, history items and AppointmentV2
 * entries, flattened by hand into a Parcel. The appointment goes first with no marker of its own.
 * Each list follows as an int count plus its elements. Creator reads back in exactly that order,
 * so any change to the write sequence needs the same change in createFromParcel.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcel
import android.os.Parcelable
import vn.fenmelio.velsaren.model.Appointment
import kotlinx.parcelize.parcelableCreator

data class ActivitiesHistoryV2Object(
    val lastedAppointment: Appointment,
    val items: List<ActivitiesHistory>,
    val appointments: List<AppointmentV2>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The appointment is written with neither a count nor a null flag; Appointment.CREATOR
            // must read it before either list.
            lastedAppointment.writeToParcel(out, flags)
            // The lists are declared as List but come back as ArrayList.
            writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
            writeInt(appointments.size)
            for (item in appointments) {
                item.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ActivitiesHistoryV2Object> {
        override fun createFromParcel(parcel: Parcel): ActivitiesHistoryV2Object {
            // Kotlin evaluates constructor arguments left to right, so the parcel is consumed as
            // appointment, then items, then appointments, matching the write order.
            return ActivitiesHistoryV2Object(Appointment.CREATOR.createFromParcel(parcel), parcel.run {
                val count = readInt()
                ArrayList<ActivitiesHistory>(count).apply {
                    repeat(count) { add(parcelableCreator<ActivitiesHistory>().createFromParcel(parcel)) }
                }
            }, parcel.run {
                val count = readInt()
                ArrayList<AppointmentV2>(count).apply {
                    repeat(count) { add(parcelableCreator<AppointmentV2>().createFromParcel(parcel)) }
                }
            })
        }

        override fun newArray(size: Int): Array<ActivitiesHistoryV2Object?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitiesHistoryV2Object> = Creator()
    }
}
