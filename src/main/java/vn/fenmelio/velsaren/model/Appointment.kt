/*
 * Holds one appointment record as an immutable value and lets Android pass it between components
 * by flattening it into a Parcel. writeToParcel writes every field in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two sequences must always
 * change together. Nullable Ints and the nested AppCustomer carry a leading presence int, booleans
 * travel as 0 or 1 ints, and the medical-domain list travels as a count followed by its elements.
 * Nested AppCustomer and MedicalDomain values are written and read through their own writeToParcel
 * and CREATOR.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class it gets equals, hashCode and copy over all constructor properties. appStartTime
 * and code are the only non-null Strings, and the reader enforces that with !!.
 */
data class Appointment(val address: String?,
                       val appCustomer: AppCustomer?,
                       val appCustomerId: Int,
                       val appEndTime: String?,
                       val appStartTime: String,
                       val appStartTimeDisplay: String?,
                       val clientCode: String?,
                       val clinicCode: String?,
                       val clinicDisplay: String?,
                       val clinicId: Int?,
                       val clinicName: String?,
                       val clinicType: String?,
                       val code: String,
                       val dayTime_TimeSlotDisplay: String?,
                       val id: Int,
                       val lat: Double,
                       val long: Double,
                       val mapImage: String?,
                       val medicalDomains: ArrayList<MedicalDomain>,
                       val note: String?,
                       val startTimeEndTimeDisplay: String?,
                       val statusCode: String?,
                       val statusDisplay: String?,
                       val ratingValue: Int,
                       val ratingDate: String?,
                       val ratingNote: String?,
                       val isRated: Boolean,
                       val updatedDate: String?,
                       val ratingExpired: Boolean,
                       val serviceType: String?,
                       val serviceTypeDisplay: String?,
                       val type: String?,
                       val typeDisplay: String?,
                       val locationDisplay: String?,
                       val serviceId: Int?,
                       val serviceName: String?,
                       val smallBannerUrl: String?,
                       val normalBannerUrl: String?,
                       val smallContentUrl: String?,
                       val normalContentUrl: String?,
                       val serviceOrderId: Int?,
                       val orderRequestId: Int?,
                       val orderRequestRetailId: Int?,
                       val appContent: String?,
                       val customerId: Int,
                       val canceledDate: String?,
                       val checkedInDate: String?,
                       val createdDate: String?,
                       val appCustomerName: String?,
                       val appointmentType: Int,
                       val appointmentTypeDisplay: String?,
                       val fullAddress: String?,
                       val serviceInvIsUsed: Boolean,
                       val mkServiceInvId: Int) : Parcelable {

    // Returning 0 reports that the flattened contents hold no special objects such as file
    // descriptors.
    override fun describeContents() = 0

    // with(dest) makes each bare write call target the parcel, and the block ends on a
    // Unit-returning write, which matches the Unit result writeToParcel must have.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeString accepts null and readString gives it back, so nullable Strings need no
        // presence flag of their own.
        writeString(address)
        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (appCustomer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The customer's fields are written inline with no type header, so the reader must
            // call AppCustomer.CREATOR directly rather than a generic readParcelable.
            appCustomer.writeToParcel(this, flags)
        }
        writeInt(appCustomerId)
        writeString(appEndTime)
        writeString(appStartTime)
        writeString(appStartTimeDisplay)
        writeString(clientCode)
        writeString(clinicCode)
        writeString(clinicDisplay)
        // Because clinicId is a val, it is smart-cast to Int in the else branch, which lets
        // writeInt take it.
        if (clinicId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(clinicId)
        }
        writeString(clinicName)
        writeString(clinicType)
        writeString(code)
        writeString(dayTime_TimeSlotDisplay)
        writeInt(id)
        writeDouble(lat)
        writeDouble(long)
        writeString(mapImage)
        // Writing the size first lets the reader presize the list and read exactly that many
        // entries. An empty list writes only 0 and nothing after it.
        writeInt(medicalDomains.size)
        for (domain in medicalDomains) {
            domain.writeToParcel(this, flags)
        }
        writeString(note)
        writeString(startTimeEndTimeDisplay)
        writeString(statusCode)
        writeString(statusDisplay)
        writeInt(ratingValue)
        writeString(ratingDate)
        writeString(ratingNote)
        // Booleans go out as 1 or 0. The reader treats any non-zero int as true.
        writeInt((if (isRated) 1 else 0))
        writeString(updatedDate)
        writeInt((if (ratingExpired) 1 else 0))
        writeString(serviceType)
        writeString(serviceTypeDisplay)
        writeString(type)
        writeString(typeDisplay)
        writeString(locationDisplay)
        if (serviceId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceId)
        }
        writeString(serviceName)
        writeString(smallBannerUrl)
        writeString(normalBannerUrl)
        writeString(smallContentUrl)
        writeString(normalContentUrl)
        // Each of the three optional order ids gets its own flag. For example, serviceOrderId =
        // null and orderRequestId = 7 write 0, then 1, 7.
        if (serviceOrderId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceOrderId)
        }
        if (orderRequestId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderRequestId)
        }
        if (orderRequestRetailId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(orderRequestRetailId)
        }
        writeString(appContent)
        writeInt(customerId)
        writeString(canceledDate)
        writeString(checkedInDate)
        writeString(createdDate)
        writeString(appCustomerName)
        writeInt(appointmentType)
        writeString(appointmentTypeDisplay)
        writeString(fullAddress)
        writeInt((if (serviceInvIsUsed) 1 else 0))
        // This is the last value written. A new constructor property has to be written and read at
        // the same position in both methods, or every later value shifts.
        writeInt(mkServiceInvId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Appointment> = object : Parcelable.Creator<Appointment> {
            // Kotlin evaluates arguments left to right, so the reads below happen in constructor
            // order and mirror the writes one for one. Each `if (source.readInt() == 0) null else
            // …` consumes the presence flag and then, only when it is non-zero, the value. The !!
            // on appStartTime and code throws NullPointerException if the parcel holds null at
            // either position.
            override fun createFromParcel(source: Parcel): Appointment = Appointment(
                    source.readString(),
                    if (source.readInt() == 0) null else AppCustomer.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readInt(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readString(),
                    source.readInt().let { size ->
                        ArrayList<MedicalDomain>(size).apply {
                            // repeat runs exactly size times, so for a count of 3 it reads three
                            // MedicalDomain records back to back and leaves the parcel positioned
                            // at the note string.
                            repeat(size) { add(MedicalDomain.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt())

            // The framework uses this null-filled array of the requested size when it unparcels
            // arrays of appointments.
            override fun newArray(size: Int): Array<Appointment?> = arrayOfNulls(size)
        }
    }
}
