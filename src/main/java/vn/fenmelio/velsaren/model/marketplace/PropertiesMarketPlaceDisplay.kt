/*
 * Carries a property option's code, price text, name and two flags. It parcels them for passing
 * between Android components and maps them to a SelectViewData for a selection view. Writing and
 * reading use the same five-field order.
 */
package vn.fenmelio.velsaren.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import selection.SelectViewData

data class PropertiesMarketPlaceDisplay(
    val mkPropertyCode: String,
    val priceDisplay: String?,
    val propertyName: String,
    val displayIconInfo: Boolean,
    var selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mkPropertyCode)
        parcel.writeString(priceDisplay)
        parcel.writeString(propertyName)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (displayIconInfo) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null priceDisplay becomes an empty string here. The fourth argument is always true, and
     * mkPropertyCode is not passed on.
     */
    fun mappingViewSelection() = SelectViewData(
        this.propertyName,
        this.priceDisplay.orEmpty(),
        this.displayIconInfo,
        true,
        this.selected
    )

    class Creator : Parcelable.Creator<PropertiesMarketPlaceDisplay> {
        override fun createFromParcel(parcel: Parcel): PropertiesMarketPlaceDisplay {
            // mkPropertyCode and propertyName are read with !!, so a null in either slot throws.
            return PropertiesMarketPlaceDisplay(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PropertiesMarketPlaceDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertiesMarketPlaceDisplay> = Creator()
    }
}
