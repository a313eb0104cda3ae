/*
 * Carries a list of McType entries together with the provinceCodeNotSupport string, a numeric
 * total and its display text through an Android Parcel. Fields go out as list, code, total and
 * display text, and CREATOR reads them back in the same sequence, so reordering either side
 * misaligns every following field.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class SingleMcTypePrice(
    val mcTypes: List<McType>? = null,
    val provinceCodeNotSupport: String? = null,
    val totalAmount: Int? = null,
    val totalAmountDisplay: String? = null
):Parcelable {

    // Nullable values are prefixed with 0 (null) or 1 (value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mcTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size lets the reader preallocate and loop; an empty list, written as 1
            // then 0, comes back empty rather than null.
            parcel.writeInt(mcTypes.size)
            for (mcType in mcTypes) {
                mcType.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(provinceCodeNotSupport)
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalAmount)
        }
        parcel.writeString(totalAmountDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleMcTypePrice> {
        override fun createFromParcel(parcel: Parcel): SingleMcTypePrice {
            val mcTypes: ArrayList<McType>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<McType>(size)
                repeat(size) {
                    list.add(McType.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val provinceCodeNotSupport = parcel.readString()
            // A total of 1500 is stored as 1 then 1500 and read back as 1500; a null total is a
            // lone 0, so the next readString still lands on totalAmountDisplay.
            val totalAmount = if (parcel.readInt() != 0) parcel.readInt() else null
            val totalAmountDisplay = parcel.readString()
            return SingleMcTypePrice(mcTypes, provinceCodeNotSupport, totalAmount, totalAmountDisplay)
        }

        override fun newArray(size: Int): Array<SingleMcTypePrice?> {
            return arrayOfNulls(size)
        }
    }

}
