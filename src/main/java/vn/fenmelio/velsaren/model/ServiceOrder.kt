/*
 * Carries one service booking between Android components through a Parcel. It holds the service
 * and order ids, the customer ids, the address, a start and end time, a note, the payment method
 * and a voucher code. writeToParcel and CREATOR.createFromParcel must write and read the fields in
 * exactly the same order and with the same types, or every value after the first mismatch is
 * misread. The customer id list is stored as a count followed by the ids.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceOrder(
    val serviceId: Int,
    val serviceOrderId: Int,
    val customerIds: List<Int>,
    val customerAddressId: Int,
    val appStartTime: String,
    val appEndTime: String,
    val contentNote: String?,
    val paymentMethod: String,
    val promoMixVoucherCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        parcel.writeInt(serviceOrderId)
        // The count tells createFromParcel how many ints to read back, e.g. [7, 9] is written as
        // 2, 7, 9.
        parcel.writeInt(customerIds.size)
        customerIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(customerAddressId)
        parcel.writeString(appStartTime)
        parcel.writeString(appEndTime)
        parcel.writeString(contentNote)
        parcel.writeString(paymentMethod)
        parcel.writeString(promoMixVoucherCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<ServiceOrder> {
        override fun createFromParcel(parcel: Parcel): ServiceOrder {
            val serviceId = parcel.readInt()
            val serviceOrderId = parcel.readInt()
            val customerIdsSize = parcel.readInt()
            val customerIds = mutableListOf<Int>().apply {
                repeat(customerIdsSize) {
                    add(parcel.readInt())
                }
            }
            val customerAddressId = parcel.readInt()
            // readString returns a nullable value, and !! throws if this position holds null.
            val appStartTime = parcel.readString()!!
            val appEndTime = parcel.readString()!!
            val contentNote = parcel.readString()
            val paymentMethod = parcel.readString()!!
            val promoMixVoucherCode = parcel.readString()
            return ServiceOrder(
                serviceId, serviceOrderId, customerIds, customerAddressId,
                appStartTime, appEndTime, contentNote, paymentMethod,
                promoMixVoucherCode
            )
        }

        override fun newArray(size: Int): Array<ServiceOrder?> {
            return arrayOfNulls(size)
        }
    }
}
