/*
 * Carries a customer, two optional integer ids and an address across Android Parcels.
 * writeToParcel and the CREATOR companion must keep the same field order, since each read consumes
 * exactly what the matching write produced and any mismatch shifts every later field.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class PrepareSingleMcType(
    val customer: Customer? = null,
    val customerAddressId: Int? = null,
    val customerOwnerId: Int? = null,
    val fullAddress: String? = null
): Parcelable {

    // Nullable values are prefixed with 0 (null) or 1 (value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The customer is written inline after its flag, so the reader must use
            // Customer.CREATOR to consume the same bytes.
            customer.writeToParcel(parcel, flags)
        }
        if (customerAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerAddressId)
        }
        if (customerOwnerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerOwnerId)
        }
        parcel.writeString(fullAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepareSingleMcType> {
        override fun createFromParcel(parcel: Parcel): PrepareSingleMcType {
            // Kotlin evaluates arguments left to right, so each flag read is followed by its value
            // read: an id of 5 is consumed as 1 then 5, and a null id as just 0.
            return PrepareSingleMcType(
                if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrepareSingleMcType?> {
            return arrayOfNulls(size)
        }
    }
}
