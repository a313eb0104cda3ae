/*
 * Parcels an appointment together with its customer info. Each of the two nullable parts is
 * written as a presence int followed, when 1, by that object's own parcel data. createFromParcel
 * reads them back in the same order, delegating to the nested types' CREATOR objects.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class VaccineAppointment(
    val appointment: Appointment? = null,
    val customerInfo: CustomerInfo? =null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VaccineAppointment> {
        override fun createFromParcel(parcel: Parcel): VaccineAppointment {
            return VaccineAppointment(
                parcel.readInt().let {
                    if (it == 0) null else Appointment.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else CustomerInfo.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<VaccineAppointment?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null appointment writes only 0, so the reader skips Appointment.CREATOR and moves
        // straight to the customer flag.
        appointment?.let {
            parcel.writeInt(1)
            appointment?.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        customerInfo?.let {
            parcel.writeInt(1)
            customerInfo?.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
