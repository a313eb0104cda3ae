/*
 * Carries one address, split into province, district and ward code and name pairs, and makes it
 * Parcelable by hand. writeToParcel writes the nine strings in field order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Items(
    val addressNo: String?,
    val fullAddress: String,
    val countryCode: String,
    val provinceCode: String,
    val provinceName: String,
    val districtCode: String,
    val districtName: String,
    val wardCode: String,
    val wardName: String,
):Parcelable
{
    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items {
            // Only addressNo may come back null; the other eight reads use !!, so a null in any of
            // those slots throws NullPointerException.
            return Items(
                parcel.readString(),   // addressNo
                parcel.readString()!!, // fullAddress
                parcel.readString()!!, // countryCode
                parcel.readString()!!, // provinceCode
                parcel.readString()!!, // provinceName
                parcel.readString()!!, // districtCode
                parcel.readString()!!, // districtName
                parcel.readString()!!, // wardCode
                parcel.readString()!!  // wardName
            )
        }

        override fun newArray(size: Int): Array<Items?> = arrayOfNulls(size)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressNo)
        parcel.writeString(fullAddress)
        parcel.writeString(countryCode)
        parcel.writeString(provinceCode)
        parcel.writeString(provinceName)
        parcel.writeString(districtCode)
        parcel.writeString(districtName)
        parcel.writeString(wardCode)
        parcel.writeString(wardName)
    }
}
