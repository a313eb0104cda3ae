/*
 * Appointment is a data class of nullable fields that can be passed between Android components
 * through a Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Nullable Ints and the nested Clinic carry a presence flag, while Strings do not.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a null default, so Appointment() builds an empty instance and callers may set
 * only the fields they have.
 */
data class Appointment(
    val appEndTime: String? = null,
    val appStartTime: String? = null,
    val canceledDate: String? = null,
    val checkedInDate: String? = null,
    val clinic: Clinic? = null,
    val clinicId: Int? = null,
    val code: String? = null,
    val createdBy: String? = null,
    val createdDate: String? = null,
    val customerId: Int? = null,
    val id: Int? = null,
    val note: String? = null,
    val statusCode: String? = null,
    val statusDisplay: String? = null,
    val updatedBy: String? = null,
    val updatedDate: String? = null
) : Parcelable {

    /**
     * Zero means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Strings need no presence flag because writeString accepts null and readString
            // returns it.
            writeString(appEndTime)
            writeString(appStartTime)
            writeString(canceledDate)
            writeString(checkedInDate)
            if (clinic == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Clinic writes itself inline into the same parcel, so its data sits between its
                // flag and clinicId; the reader must consume it at exactly that point.
                clinic.writeToParcel(this, flags)
            }
            if (clinicId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(clinicId)
            }
            writeString(code)
            writeString(createdBy)
            writeString(createdDate)
            if (customerId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(customerId)
            }
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(note)
            writeString(statusCode)
            writeString(statusDisplay)
            writeString(updatedBy)
            writeString(updatedDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Appointment> = Creator()
    }

    class Creator : Parcelable.Creator<Appointment> {
        override fun createFromParcel(parcel: Parcel): Appointment {
            // Kotlin evaluates arguments left to right, so each flag readInt runs before its value
            // read. The constructor arguments are positional, so the list must match the order of
            // writeToParcel.
            return Appointment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Clinic.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework fills these slots later, so they start as nulls.
         */
        override fun newArray(size: Int): Array<Appointment?> {
            return arrayOfNulls(size)
        }
    }
}
