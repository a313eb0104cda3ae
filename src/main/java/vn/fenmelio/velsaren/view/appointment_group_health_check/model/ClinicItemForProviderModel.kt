/*
 * Parcels a clinic entry: an id, display strings, and an optional distance, address mapping and
 * sale price. writeToParcel and Creator.createFromParcel must visit the fields in the same order.
 * Each nullable number is preceded by an int flag: 0 means null with no value after it, and 1 is
 * followed by the value. Nullable strings go through writeString and readString directly.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class ClinicItemForProviderModel(
    val clinicId: Int,
    val logoUrl: String?,
    val clinicCode: String?,
    val clinicName: String?,
    val distance: Double?,
    val distanceDisplay: String?,
    val fullAddress: String?,
    val addressMappingId: Int?,
    val salePrice: Double?,
    val salePriceDisplay: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClinicItemForProviderModel> = Creator()
    }

    class Creator : Parcelable.Creator<ClinicItemForProviderModel> {
        override fun createFromParcel(parcel: Parcel): ClinicItemForProviderModel {
            // Arguments are read in declaration order, with each flag read before its value. A
            // parcel holding 1 then 2.5 at that point yields distance 2.5, while a 0 yields null
            // and the next read goes to distanceDisplay.
            return ClinicItemForProviderModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClinicItemForProviderModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(clinicId)
        out.writeString(logoUrl)
        out.writeString(clinicCode)
        out.writeString(clinicName)
        // Writing only the flag 0 keeps the reader aligned, since createFromParcel skips
        // readDouble when it sees 0.
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        out.writeString(distanceDisplay)
        out.writeString(fullAddress)
        if (addressMappingId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addressMappingId)
        }
        if (salePrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(salePrice)
        }
        out.writeString(salePriceDisplay)
    }

}
