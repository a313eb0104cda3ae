/*
 * Bundles a list of McType entries with an optional service code and id for passing through an
 * Android Parcel. writeToParcel emits the list, the code and then the id, and createFromParcel
 * reads them back in that order, so both sides must change together.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class SingleMcType(
    val mcTypes: List<McType>? = null,
    val serviceCode: String? = null,
    val serviceId: Int? = null
):Parcelable{

    // Nullable values are prefixed with 0 (null) or 1 (value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mcTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mcTypes.size)
            for (mcType in mcTypes) {
                mcType.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(serviceCode)
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleMcType> {
        override fun createFromParcel(parcel: Parcel): SingleMcType {
            val mcTypes: ArrayList<McType>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // A negative size from a malformed parcel makes this ArrayList constructor throw
                // IllegalArgumentException; a count of 3 reads three McType records back to back.
                val list = ArrayList<McType>(size)
                repeat(size) {
                    list.add(McType.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val serviceCode = parcel.readString()
            // The flag is read first, and only a nonzero flag consumes the following int, so a
            // null id takes one int in the parcel and a present id takes two.
            val serviceId = if (parcel.readInt() != 0) parcel.readInt() else null
            return SingleMcType(mcTypes, serviceCode, serviceId)
        }

        override fun newArray(size: Int): Array<SingleMcType?> {
            return arrayOfNulls(size)
        }
    }

}
