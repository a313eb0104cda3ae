/*
 * Describes an appointment with raw and display start times, an id, a vaccine display name and its
 * vaccines, and parcels it for transfer between Android components. Strings are written directly,
 * while the nullable id and the vaccine list go behind a presence int. CREATOR reads the values
 * back by position in that same sequence.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class Appointment(
        val appStartTime: String? = null,
        val appStartTimeDisplay: String? = null,
        val appointmentId: Int? = null,
        val vaccineNameDisplay: String? = null,
        val vaccines: List<Vaccine>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(appStartTime)
        writeString(appStartTimeDisplay)
        if (appointmentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(appointmentId)
        }
        writeString(vaccineNameDisplay)
        if (vaccines == null) {
            writeInt(0)
        } else {
            val tmpVaccines = vaccines
            val size = tmpVaccines.size
            // presence flag, then item count, then the items
            writeInt(1)
            writeInt(size)
            for (vaccine in tmpVaccines) {
                vaccine.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Appointment> {
        override fun createFromParcel(parcel: Parcel): Appointment {
            // Positional arguments are evaluated left to right, so they mirror writeToParcel: two
            // strings, the flagged id, a string, then the flagged list.
            return Appointment(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For 3 vaccines the parcel holds 1, 3, then three Vaccine records. The count
                    // read here also presizes the ArrayList.
                    val size = parcel.readInt()
                    val list = ArrayList<Vaccine>(size)
                    for (i in 0 until size) {
                        list.add(Vaccine.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Appointment?> {
            return arrayOfNulls(size)
        }
    }
}
