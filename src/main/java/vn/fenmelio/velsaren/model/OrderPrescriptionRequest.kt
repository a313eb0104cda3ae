/*
 * Parcelable request holding an address id, an optional order name and a list of prescription URL
 * strings.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class OrderPrescriptionRequest(
    val addressId: Int,
    val orderName: String?,
    val prescriptionUrl: ArrayList<String>
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    /**
     * Field order here must match the Parcel constructor: int, string, then the string list that
     * createStringArrayList reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addressId)
        parcel.writeString(orderName)
        parcel.writeStringList(prescriptionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel and allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<OrderPrescriptionRequest> {
        override fun createFromParcel(parcel: Parcel): OrderPrescriptionRequest {
            return OrderPrescriptionRequest(parcel)
        }

        override fun newArray(size: Int): Array<OrderPrescriptionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
