/*
 * Holds a marketplace property option's prices, display text and flags, and flattens it to and
 * from an Android Parcel so it can be passed between components. writeToParcel writes the fields
 * in declaration order, and Creator.createFromParcel reads them back in that same order. Any added
 * or reordered field must therefore change both methods together. CREATOR is the static field
 * Android uses to rebuild instances.
 */
package vn.fenmelio.velsaren.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class     PropertiesDisplayMarketPlace(
    val mkPropertyCode: String?,
    val price: Double,
    val priceDisplay: String?,
    val basePrice: Int,
    val basePriceDisplay: String?,
    val discountValue: Int,
    val discountValueDisplay: String,
    val propertyName: String,
    val description: String,
    val isDefault: Boolean? = false,
    @Expose
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mkPropertyCode)
        parcel.writeDouble(price)
        parcel.writeString(priceDisplay)
        parcel.writeInt(basePrice)
        parcel.writeString(basePriceDisplay)
        parcel.writeInt(discountValue)
        parcel.writeString(discountValueDisplay)
        parcel.writeString(propertyName)
        parcel.writeString(description)
        // Nullable Boolean: a presence flag, then the value when present
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        // selected goes last, after the one or two ints used for isDefault, and is read back last.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PropertiesDisplayMarketPlace> {
        override fun createFromParcel(parcel: Parcel): PropertiesDisplayMarketPlace {
            // Reads must follow the write order. The three non-null strings use !!, so a null in
            // those slots throws. For isDefault, a 0 flag gives null without reading another int;
            // otherwise the next int is the value, so ints 1,0 give false.
            return PropertiesDisplayMarketPlace(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PropertiesDisplayMarketPlace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertiesDisplayMarketPlace> = Creator()
    }
}
