/*
 * Carries the values sent when a pharmacy order is approved: an optional customer address id, a
 * payment method and a voucher code. It is Parcelable, and writeToParcel and createFromParcel must
 * keep the same field order.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class OrderRequestApprove(
    val customerAddressId: Int?,
    val paymentMethod: String?,
    val promoMixVoucherCode: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderRequestApprove> {
        override fun createFromParcel(parcel: Parcel): OrderRequestApprove {
            return OrderRequestApprove(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderRequestApprove?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a null address id, or 1 followed by the id. The reader reads the value only
        // when the flag is nonzero.
        if (customerAddressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerAddressId)
        }
        // The strings follow the address id in this order, matching the last two reads in
        // createFromParcel.
        parcel.writeString(paymentMethod)
        parcel.writeString(promoMixVoucherCode)
    }

    override fun describeContents(): Int {
        return 0
    }

}
