/*
 * Carries an optional customer address and an address number across a Parcel. A presence flag is
 * written before the nested address so the reader knows whether to parse it.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ManualAddAddressData(
    val customerInfo: CustomerAddress?,
    val addressNo: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ManualAddAddressData> {
            override fun createFromParcel(parcel: Parcel) = ManualAddAddressData(
                parcel.readInt().let {
                    // A flag of 0 means the address was written as absent; any other value reads a
                    // nested CustomerAddress, so the read order must match writeToParcel.
                    if (it == 0) null else parcelableCreator<CustomerAddress>().createFromParcel(parcel)
                },
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ManualAddAddressData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (customerInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            customerInfo.writeToParcel(out, flags)
        }
        out.writeString(addressNo)
    }
}
