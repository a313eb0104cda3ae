/*
 * Holds one pharmacy order request and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and createFromParcel rebuilds the object by
 * reading them back in that same order. Nullable Int fields are stored as a presence flag followed
 * by the value when present. status is the only mutable field.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class OrderRequest(
    val id: Int,
    val orderCode: String?,
    val orderName: String?,
    val assigneeDrugStoreId: Int,
    val drugStoreName: String?,
    val drugStorePhone: String?,
    val fullAddress: String?,
    val paymentAmount: Long,
    val paymentAmountDisplay: String?,
    var status: String?,
    val statusDisplay: String?,
    val requestDate: String?,
    val estimatedDeliveryDate: String?,
    val actualDeliveryDate: String?,
    val estimatedDeliveryDateDisplay: String?,
    val actualDeliveryDateDisplay: String?,
    val dateDisplay: String?,
    val date2Display: String?,

    val prescriptionId: Int?,
    val customerAddressId: Int?,
    val type: Int,
    val paymentMethod: String?,
    val screenName: String?,
    val fromSiteType: String?
) : Parcelable {
    /**
     * Android's Parcelable support looks for a static field named CREATOR, and naming the
     * companion object CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<OrderRequest> {
        override fun createFromParcel(parcel: Parcel): OrderRequest {
            // The arguments must be read in exactly the order writeToParcel writes them, because a
            // Parcel has no field names. Reading one out of place shifts every later value.
            return OrderRequest(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls, which Android fills when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<OrderRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here is the contract that createFromParcel depends on. Any field added,
     * removed or moved must change both methods the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(orderCode)
        parcel.writeString(orderName)
        parcel.writeInt(assigneeDrugStoreId)
        parcel.writeString(drugStoreName)
        parcel.writeString(drugStorePhone)
        parcel.writeString(fullAddress)
        // paymentAmount is a Long, so it is written with writeLong and read with readLong. Using
        // an int-width call on either side would misalign every field after it.
        parcel.writeLong(paymentAmount)
        parcel.writeString(paymentAmountDisplay)
        parcel.writeString(status)
        parcel.writeString(statusDisplay)
        parcel.writeString(requestDate)
        parcel.writeString(estimatedDeliveryDate)
        parcel.writeString(actualDeliveryDate)
        parcel.writeString(estimatedDeliveryDateDisplay)
        parcel.writeString(actualDeliveryDateDisplay)
        parcel.writeString(dateDisplay)
        parcel.writeString(date2Display)

        // A flag marks whether the value is present. For example, prescriptionId 42 writes 1 and
        // then 42, while null writes only 0, so the reader skips the second readInt.
        if (prescriptionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prescriptionId)
        }
        if (customerAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerAddressId)
        }
        // type is a non-null Int, so it is written directly without a presence flag.
        parcel.writeInt(type)
        parcel.writeString(paymentMethod)
        parcel.writeString(screenName)
        parcel.writeString(fromSiteType)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
