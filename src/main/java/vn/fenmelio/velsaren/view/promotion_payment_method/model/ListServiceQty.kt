/*
 * Pairs a service id with a quantity, mapped by Gson from the serviceId and quantity keys and
 * parceled as two ints.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListServiceQty(
    @SerializedName("serviceId")
    val serviceId: Int,
    @SerializedName("quantity")
    val quantity: Int
) : Parcelable {
    /**
     * Reads serviceId and then quantity, matching writeToParcel's order; swapping either side
     * would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListServiceQty> {
        override fun createFromParcel(parcel: Parcel): ListServiceQty {
            return ListServiceQty(parcel)
        }

        override fun newArray(size: Int): Array<ListServiceQty?> {
            return arrayOfNulls(size)
        }
    }
}
