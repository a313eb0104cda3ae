/*
 * Holds one day's opening hours for a clinic, plus fields recording who created and updated the
 * entry and when, and flattens it into an Android Parcel. writeToParcel writes the clinic id first
 * and then the seven strings in declaration order, and the CREATOR reads them back in the same
 * order.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class ClinicWorkingHour(
    val clinicId: Int,
    val dayName: String?,
    val begin: String?,
    val end: String?,
    val createdDate: String?,
    val createdBy: String?,
    val updatedDate: String?,
    val updatedBy: String?
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ClinicWorkingHour> = object : Parcelable.Creator<ClinicWorkingHour> {
            override fun createFromParcel(parcel: Parcel): ClinicWorkingHour {
                // Every string field here is nullable, so a null written by writeString comes back
                // as null instead of throwing, unlike the non-null fields of the other two models.
                val result = ClinicWorkingHour(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
                return result
            }

            override fun newArray(size: Int): Array<ClinicWorkingHour?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(clinicId)
        out.writeString(dayName)
        out.writeString(begin)
        out.writeString(end)
        out.writeString(createdDate)
        out.writeString(createdBy)
        out.writeString(updatedDate)
        out.writeString(updatedBy)
    }
}
