/*
 * Carries one order-history row between Android components by packing it into a Parcel by hand.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in exactly that order straight into the constructor. The two sides must stay aligned field
 * by field, so adding, removing or reordering a property needs the same change in both places.
 * Strings go through writeString and readString, and the enum travels as its constant name.
 */
package vn.fenmelio.velsaren.view.market_place.order_history

import android.os.Parcel
import android.os.Parcelable
import vn.fenmelio.velsaren.model.marketplace.MKProductTypeEnum

data class ItemsOrderHistoryModel(
    val mkProductId: Int?,
    val mkProductName: String?,
    val mkProductImage: String?,
    val mkServiceInvId: Int?,
    val mkOrderDetailId: Int?,
    val appointmentDisplay: String?,
    val isAppointment: Boolean?,
    val approvedDate: String?,
    val supplierName: String?,
    val customerName: String?,
    val status: Int?,
    val statusCode: String?,
    val statusDisplay: String?,
    val mkProductTypeCode: MKProductTypeEnum,
    val isActive: Boolean?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            // Nullable values are written as a presence flag (0 or 1) followed by the value
            if (mkProductId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mkProductId)
            }
            writeString(mkProductName)
            writeString(mkProductImage)
            if (mkServiceInvId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mkServiceInvId)
            }
            if (mkOrderDetailId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mkOrderDetailId)
            }
            writeString(appointmentDisplay)
            if (isAppointment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans become a second int after the presence flag, so isAppointment = false
                // writes 1 then 0 and is read back as false.
                writeInt(if (isAppointment) 1 else 0)
            }
            writeString(approvedDate)
            writeString(supplierName)
            writeString(customerName)
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status)
            }
            writeString(statusCode)
            writeString(statusDisplay)
            // The enum is non-null, so it gets no presence flag and is written as its name, which
            // the reader turns back with valueOf.
            writeString(mkProductTypeCode.name)
            if (isActive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isActive) 1 else 0)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsOrderHistoryModel> = object : Parcelable.Creator<ItemsOrderHistoryModel> {
            override fun createFromParcel(parcel: Parcel): ItemsOrderHistoryModel {
                // Each nullable Int reads the flag first and reads a value only when the flag is
                // non-zero, so a null consumes one int, just as the writer produced.
                return ItemsOrderHistoryModel(
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    MKProductTypeEnum.valueOf(parcel.readString()!!),
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
                )
            }

            // Required by Parcelable.Creator for typed array creation; the slots start as null.
            override fun newArray(size: Int): Array<ItemsOrderHistoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
