/*
 * Carries one type entry (code, id, name, integer price, display price and province code) and
 * passes it through an Android Parcel. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class McType(
    val mcTypeCode: String? = null,
    val mcTypeId: Int? = null,
    val mcTypeName: String? = null,
    val price: Int? = null,
    val priceDisplay: String? = null,
    val provinceCode: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable Int is preceded
     * by an int flag: 0 yields null with nothing more read, and any other flag consumes the
     * following int as the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mcTypeCode)
        if (mcTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1).also { parcel.writeInt(mcTypeId) }
        }
        parcel.writeString(mcTypeName)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1).also { parcel.writeInt(price) }
        }
        parcel.writeString(priceDisplay)
        parcel.writeString(provinceCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<McType> {
        override fun createFromParcel(parcel: Parcel): McType {
            return McType(parcel)
        }

        override fun newArray(size: Int): Array<McType?> {
            return arrayOfNulls(size)
        }
    }
}
