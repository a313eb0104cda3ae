/*
 * Holds one province location (coordinates, country code, code, name and a mutable selection flag)
 * and flattens it into an Android Parcel. writeToParcel writes the six fields in declaration
 * order, and the CREATOR reads them back in exactly that order, so the two must change together.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class ClinicProvinceLocation(
    val lat: Double,
    val long: Double,
    val countryCode: String,
    val code: String,
    val name: String,
    var selected: Boolean = false
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ClinicProvinceLocation> = object : Parcelable.Creator<ClinicProvinceLocation> {
            override fun createFromParcel(parcel: Parcel): ClinicProvinceLocation {
                // The reads follow the write order: two doubles, three strings, then the flag as
                // an int where any non-zero value means true. The !! makes a null string in the
                // parcel throw NullPointerException here.
                return ClinicProvinceLocation(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ClinicProvinceLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(long)
        out.writeString(countryCode)
        out.writeString(code)
        out.writeString(name)
        out.writeInt(if (selected) 1 else 0)
    }
}
