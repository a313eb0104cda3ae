/*
 * Parcels an order request: order, service and address ids, an optional head clinic, a list of
 * customer ids, start and end time strings, an optional note, a payment method and an optional
 * voucher code. Fields go out and come back in the same order. headClinicId sits behind a 0/1
 * presence flag, and the customer list is written as a count followed by that many ints.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderRequest(
    val serviceOrderId: Int,
    val headClinicId: Int?,
    val serviceId: Int,
    val customerIds: List<Int>,
    val addressMappingId: Int,
    val appStartTime: String,
    val appEndTime: String,
    val contentNote: String?,
    val paymentMethod: String,
    val promoMixVoucherCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateOrderRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CreateOrderRequest> {
        override fun createFromParcel(parcel: Parcel): CreateOrderRequest {
            val serviceOrderId = parcel.readInt();
            val headClinicId = if (parcel.readInt() == 0) null else parcel.readInt();
            val serviceId = parcel.readInt();
            // The count written ahead of the ids sizes the list; a count of 0 gives an empty list
            // and no ids are read.
            val customerIdLength = parcel.readInt();
            val customerIds = ArrayList<Int>(customerIdLength);
            for (i in 0 until customerIdLength) {
                customerIds.add(parcel.readInt())
            }
            val addressMappingId = parcel.readInt();
            val appStartTime = parcel.readString();
            val appEndTime = parcel.readString();
            val contentNote = parcel.readString();
            val paymentMethod = parcel.readString();
            val promoCode = parcel.readString();
            // The !! assertions throw NullPointerException if the parcel holds null for start
            // time, end time or payment method; writeToParcel writes these from non-null
            // properties.
            return CreateOrderRequest(
                serviceOrderId,
                headClinicId,
                serviceId,
                customerIds,
                addressMappingId,
                appStartTime!!,
                appEndTime!!,
                contentNote,
                paymentMethod!!,
                promoCode
            )
        }

        override fun newArray(size: Int): Array<CreateOrderRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(serviceOrderId)
        // When headClinicId is set, the argument block runs first and writes the flag 1, then the
        // outer writeInt writes the id, giving 1 then 7 for id 7. When it is null, only 0 is
        // written.
        out.writeInt(if (headClinicId == null) 0 else {
            out.writeInt(1)
            headClinicId
        })
        out.writeInt(serviceId)
        out.writeInt(customerIds.size)
        for (customerId in customerIds) {
            out.writeInt(customerId)
        }
        out.writeInt(addressMappingId)
        out.writeString(appStartTime)
        out.writeString(appEndTime)
        out.writeString(contentNote)
        out.writeString(paymentMethod)
        out.writeString(promoMixVoucherCode)
    }
}
