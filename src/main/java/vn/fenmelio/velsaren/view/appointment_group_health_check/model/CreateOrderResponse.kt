/*
 * Carries a created service order's id, status and appointments across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order: id,
 * status, count, then each appointment through Appointment's own parcel methods. If the order
 * drifts, every later value is misread.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

import vn.fenmelio.velsaren.model.Appointment

data class CreateOrderResponse(
    val serviceOrderId: Int,
    val serviceOrderStatus: String,
    val appointments: List<Appointment>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceOrderId)
        parcel.writeString(serviceOrderStatus)
        // List is written as its size followed by each element without a null marker
        parcel.writeInt(appointments.size)
        for (appointment in appointments) {
            appointment.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderResponse> {
        override fun createFromParcel(parcel: Parcel): CreateOrderResponse {
            val serviceOrderId = parcel.readInt()
            val serviceOrderStatus = parcel.readString()
            val size = parcel.readInt()
            val appointments = ArrayList<Appointment>(size)
            repeat(size) {
                // Each appointment is read by Appointment.CREATOR straight from the shared parcel.
                // It must consume exactly what Appointment.writeToParcel wrote, so that the next
                // element starts at the right position.
                appointments.add(Appointment.CREATOR.createFromParcel(parcel))
            }
            // The !! throws a NullPointerException if the parcel held a null string in the status
            // slot, because the constructor needs a non-null String.
            return CreateOrderResponse(serviceOrderId, serviceOrderStatus!!, appointments)
        }

        override fun newArray(size: Int): Array<CreateOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
