/*
 * Immutable service record holding identity, province, price, banner and content URLs, target type
 * and a popular flag, and it can be written to and rebuilt from a Parcel. writeToParcel writes
 * sixteen values in declaration order, and createFromParcel reads them back by position in that
 * same order. Adding, removing or reordering a field means changing both methods together, or
 * every later value is read into the wrong field.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Service(
    val id: Int,
    val code: String,
    val name: String,
    val provinceCode: String,
    val provinceName: String,
    val price: Int,
    val priceDisplay: String?,
    val smallBannerUrl: String?,
    val normalBannerUrl: String?,
    val smallContentUrl: String?,
    val normalContentUrl: String?,
    val targetTypeId: Int,
    val targetTypeCode: String?,
    val targetTypeDisplay: String?,
    val shortSummary: String?,
    val isPopular: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(provinceCode)
        parcel.writeString(provinceName)
        parcel.writeInt(price)
        parcel.writeString(priceDisplay)
        parcel.writeString(smallBannerUrl)
        parcel.writeString(normalBannerUrl)
        parcel.writeString(smallContentUrl);
        parcel.writeString(normalContentUrl)
        parcel.writeInt(targetTypeId)
        parcel.writeString(targetTypeCode)
        parcel.writeString(targetTypeDisplay)
        parcel.writeString(shortSummary)
        // The Boolean is stored as int 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (isPopular) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            // Code, name, provinceCode and provinceName are non-null constructor parameters, so a
            // null read for any of them throws via !!, while the remaining strings may come back
            // null.
            return Service(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
