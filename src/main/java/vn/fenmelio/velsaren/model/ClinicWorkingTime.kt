/*
 * Describes a clinic's working-time setup and flattens it into an Android Parcel: its list of
 * appointment dates, an opening flag, a per-slot appointment limit and two slot strings. The list
 * goes first, so the CREATOR must read all of it before it can read clinicId and the remaining
 * scalar fields.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ClinicWorkingTime(
    val appDates : ArrayList<AppDate>,
    val clinicId : Int,
    val code : String,
    val isOpening : Boolean,
    val maxAppPerTimeSlot : Int,
    val timeSlotByIsOpening : String,
    val timeSlotRange : String
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ClinicWorkingTime> = object: Parcelable.Creator<ClinicWorkingTime> {
            override fun createFromParcel(parcel: Parcel): ClinicWorkingTime {
                // The list is stored as its size followed by each entry's own parcel data
                val size = parcel.readInt()
                val appDates = ArrayList<AppDate>(size)
                // Each entry is rebuilt by AppDate's CREATOR, which has to consume exactly what
                // AppDate.writeToParcel wrote, or every later field is read from the wrong
                // position.
                repeat(size) { appDates.add(AppDate.CREATOR.createFromParcel(parcel)) }
                return ClinicWorkingTime(
                    appDates,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ClinicWorkingTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // With two dates the parcel holds 2, then both entry blocks, then clinicId. An empty list
        // writes only 0, and the read loop runs zero times.
        out.writeInt(appDates.size)
        appDates.forEach { it.writeToParcel(out, flags) }
        out.writeInt(clinicId)
        out.writeString(code)
        out.writeInt(if (isOpening) 1 else 0)
        out.writeInt(maxAppPerTimeSlot)
        out.writeString(timeSlotByIsOpening)
        out.writeString(timeSlotRange)
    }
}
