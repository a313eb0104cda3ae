/*
 * Bundles an upgrade flag with an optional current appointment, an optional service list and an
 * optional start-time definition for passing through Android Parcels. writeToParcel emits the
 * boolean as an int, then each optional field behind a presence flag, and createFromParcel reads
 * them back in the same order. Nested objects delegate to their own writeToParcel and CREATOR, so
 * those formats must stay in step as well.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class GroupBookingResponse(
    val canUpgrade: Boolean,
    val currentAppointment: CurrentAppointment?,
    val services: ArrayList<ServiceItemForProviderModel>?,
    val appStartTimeDef: AppStartTimeDef?
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as the int 1 or 0. On reading, any nonzero value counts as true.
        parcel.writeInt(if (canUpgrade) 1 else 0)
        if (currentAppointment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentAppointment.writeToParcel(parcel, flags)
        }
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes after the presence flag. A non-null empty list is written as
            // 1 then 0 and reads back as an empty list, not as null.
            parcel.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(parcel, flags)
            }
        }
        if (appStartTimeDef == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appStartTimeDef.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupBookingResponse> {
        override fun createFromParcel(parcel: Parcel): GroupBookingResponse {
            val canUpgrade = parcel.readInt() != 0
            // Reading the flag advances the parcel position. The nested object is read only when
            // the flag was nonzero, matching the write side.
            val currentAppointment = if (parcel.readInt() == 0) null
            else CurrentAppointment.CREATOR.createFromParcel(parcel)
            val services: ArrayList<ServiceItemForProviderModel>?
            if (parcel.readInt() == 0) {
                services = null
            } else {
                val size = parcel.readInt()
                services = ArrayList(size)
                repeat(size) {
                    services.add(ServiceItemForProviderModel.CREATOR.createFromParcel(parcel))
                }
            }
            // This test checks != 0 where the others check == 0, but the meaning is the same: a
            // nonzero flag means an AppStartTimeDef follows.
            val appStartTimeDef = if (parcel.readInt() != 0)
                AppStartTimeDef.CREATOR.createFromParcel(parcel) else null
            return GroupBookingResponse(canUpgrade, currentAppointment, services, appStartTimeDef)
        }

        override fun newArray(size: Int): Array<GroupBookingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
