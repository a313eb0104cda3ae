/*
 * Describes one vaccination service with an optional code, id, name, price, display price and
 * image URL, and writes it to a Parcel that Creator reads back in the same order.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class ServiceVaccination(val code: String? = null, val id: Int? = null, val name: String? = null,
                              val price: Int? = null, val priceDisplay: String? = null,
                              val urlImage: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceVaccination> = Creator()
    }

    class Creator : Parcelable.Creator<ServiceVaccination> {
        override fun createFromParcel(input: Parcel) = ServiceVaccination(
            input.readString(), if (input.readInt() == 0) null else input.readInt(), input.readString(),
            if (input.readInt() == 0) null else input.readInt(), input.readString(), input.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceVaccination?>(size)
    }

    override fun writeToParcel(output: Parcel, flags: Int) = output.run {
        writeString(code)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        // The flag keeps a price of 0, written as 1 then 0, apart from a missing price, written as
        // just 0.
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(price)
        }
        writeString(priceDisplay)
        writeString(urlImage)
    }

    override fun describeContents() = 0
}
