/*
 * Parcelled by hand: writeToParcel and createFromParcel must handle the eight fields in the same
 * order with matching calls, as a Parcel keeps no field names. Nullable Ints use writeValue and
 * readValue, which tag the type so null survives; strings use writeString and readString, which
 * carry null themselves.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

/** The customer record a clinic asks the user to confirm (ConfirmCreateNewCustomer). */
data class ConfirmInfo(
    val clinicId: Int?,
    val clinicName: String?,
    val customerId: Int?,
    val customerPhone: String?,
    val customerName: String?,
    val email: String?,
    val fullAddress: String?,
    val dob: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(clinicId)
        parcel.writeString(clinicName)
        parcel.writeValue(customerId)
        parcel.writeString(customerPhone)
        parcel.writeString(customerName)
        parcel.writeString(email)
        parcel.writeString(fullAddress)
        parcel.writeString(dob)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmInfo> {
            // Arguments follow the write order: clinicId, clinicName, customerId, customerPhone,
            // then name, email, address and dob.
            override fun createFromParcel(parcel: Parcel) = ConfirmInfo(
                parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ConfirmInfo>(size)
        }
    }
}
