/*
 * Parcelled by hand in a fixed field order that createFromParcel reads back the same way; the
 * non-null id goes through writeInt, and the three nullable names go through writeString, which
 * keeps null.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

/** A new prescription waiting for the user (shown by PrescriptionFlow). */
data class NewPrescription(
    val prescriptionId: Int,
    val customerName: String?,
    val doctorName: String?,
    val clinicName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(prescriptionId)
        parcel.writeString(customerName)
        parcel.writeString(doctorName)
        parcel.writeString(clinicName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewPrescription> {
            // Reads must mirror writeToParcel: id, then customer, doctor and clinic names.
            override fun createFromParcel(parcel: Parcel) =
                NewPrescription(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<NewPrescription>(size)
        }
    }
}
