/*
 * Describes a service-type item with a price and flags, all nullable, and lets Android pass it
 * through a Parcel. Strings are written as they are. The Int, four Booleans and the Double each
 * get a 0/1 presence flag before their value. createFromParcel reads everything back in the exact
 * order that writeToParcel wrote it.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class DetailMcType(
    val code: String? = null,
    val groupType: String? = null,
    val id: Int? = null,
    val isActive: Boolean? = null,
    val isAdvanceService: Boolean? = null,
    val isCommonGroup: Boolean? = null,
    val isSelected: Boolean? = null,
    val name: String? = null,
    val price: Double? = null,
    val priceDisplay: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(groupType)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Each Boolean takes one int when null and two when set. So isActive = true writes 1, 1.
        if (isActive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        if (isAdvanceService == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdvanceService) 1 else 0)
        }
        if (isCommonGroup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCommonGroup) 1 else 0)
        }
        if (isSelected == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        parcel.writeString(name)
        // The price uses the same flag rule but writes a Double. The reader must call readDouble
        // here, not readInt.
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(priceDisplay)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DetailMcType> {
        /**
         * The constructor arguments are read left to right to mirror writeToParcel. Adding a field
         * means placing it at the same position in both methods.
         */
        override fun createFromParcel(parcel: Parcel): DetailMcType = DetailMcType(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString()
        )

        /**
         * newArray returns an all-null array of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DetailMcType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailMcType> = Creator()
    }
}
