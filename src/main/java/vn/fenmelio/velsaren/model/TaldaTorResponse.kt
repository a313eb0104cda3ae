/*
 * Bundles a list of TaldaTor readings with type-wide bounds, a type id and its display text, a
 * unit and two abnormal flags for passing through a Parcel. writeToParcel writes an item count,
 * then each item inline through TaldaTor.writeToParcel, then its own fields. createFromParcel
 * reads the count and calls TaldaTor.CREATOR that many times before reading the rest. Any mismatch
 * in the item format shifts every later read.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class TaldaTorResponse(
    val items: List<TaldaTor>,
    val maxByType: Double,
    val minByType: Double,
    val typeValue: Int?,
    val typeValueDisplay: String?,
    val unitCode: String?,
    val isAbNormalMinByType: Boolean = false,
    val isAbNormalMaxByType: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is prefixed with its count: an empty list writes 0 and no item data, and two
        // items write 2 followed by both records.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(maxByType)
        parcel.writeDouble(minByType)
        // Presence flag followed by the value, or a single 0 for null
        val type = typeValue
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(typeValueDisplay)
        parcel.writeString(unitCode)
        // These flags are non-null, so each is a bare 1 or 0 with no presence int, read back as !=
        // 0.
        parcel.writeInt((if (isAbNormalMinByType) 1 else 0))
        parcel.writeInt((if (isAbNormalMaxByType) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaldaTorResponse> {
        override fun createFromParcel(parcel: Parcel): TaldaTorResponse {
            val size = parcel.readInt()
            // A negative count makes the ArrayList constructor throw.
            val list = ArrayList<TaldaTor>(size)
            for (index in 0 until size) {
                list.add(TaldaTor.CREATOR.createFromParcel(parcel))
            }
            return TaldaTorResponse(
                list,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TaldaTorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
