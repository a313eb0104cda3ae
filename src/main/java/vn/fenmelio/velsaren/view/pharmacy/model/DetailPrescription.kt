/*
 * Holds the details of one pharmacy order or prescription and lets Android pass it between
 * components as a Parcelable. writeToParcel writes every field in declaration order.
 * CREATOR.createFromParcel reads them back in that same order and passes them to the constructor
 * by position. Strings use Parcel's own null handling. Nullable numbers, booleans, the medicine
 * list and the drug store go through the private helpers at the bottom, so each read helper must
 * consume exactly what its matching write helper produced.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * All properties are read-only, so an instance rebuilt from a parcel is equal to the one written,
 * provided Medicine and DrugStore round-trip the same way.
 */
data class DetailPrescription(
    val actualDeliveryDate: String?,
    val contactName: String?,
    val contactPhone: String?,
    val customerId: Int,
    val details: ArrayList<Medicine>?,
    val discountAmount: Double,
    val discountAmountDisplay: String?,
    val discountType: String?,
    val discountValue: Double,
    val estimatedDeliveryDate: String?,
    val fullAddress: String?,
    val id: Int,
    val note: String?,
    val orderCode: String?,
    val paymentAmount: Double,
    val paymentAmountDisplay: String?,
    val promotionCode: String?,
    val reasonNote: String?,
    val shippingAmount: Double,
    val shippingAmountDisplay: String?,
    val status: String?,
    val statusDisplay: String?,
    val totalAmount: Double,
    val totalAmountDisplay: String?,
    val customerAddressId: Int?,
    val assigneeDrugStoreId: Int?,
    val drugStore: DrugStore?,
    val paidAmount: Double?,
    val paymentAmountStatus: Boolean?,
    val paymentAmountStatusDisplay: String?,
    val shipperName: String?,
    val trackingLink: String?,
    val missingPrice: Boolean?,
    val prescriptionId: Int?,
    val currencyDisplay: String?
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<DetailPrescription> {
        override fun createFromParcel(parcel: Parcel): DetailPrescription {
            // The constructor arguments are positional and carry no names in the parcel, so their
            // order must match writeToParcel exactly. One read out of place shifts every later
            // read and yields wrong values or a failure.
            return DetailPrescription(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readArrayListOrNull(parcelableCreator<Medicine>()),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readIntOrNull(),
                parcel.readIntOrNull(),
                parcel.readParcelableOrNull(DrugStore.CREATOR),
                parcel.readDoubleOrNull(),
                parcel.readBooleanOrNull(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readBooleanOrNull(),
                parcel.readIntOrNull(),
                parcel.readString()
            )
        }

        /**
         * This is required by Parcelable.Creator for building typed arrays, and it leaves every
         * slot null.
         */
        override fun newArray(size: Int): Array<DetailPrescription?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Adding, removing or reordering a field means making the same change at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualDeliveryDate)
        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeInt(customerId)
        // For a list of two medicines this writes 1, then 2, then each medicine's fields one after
        // the other.
        parcel.writeListOrNull(details, flags)
        parcel.writeDouble(discountAmount)
        parcel.writeString(discountAmountDisplay)
        parcel.writeString(discountType)
        parcel.writeDouble(discountValue)
        parcel.writeString(estimatedDeliveryDate)
        parcel.writeString(fullAddress)
        parcel.writeInt(id)
        parcel.writeString(note)
        parcel.writeString(orderCode)
        parcel.writeDouble(paymentAmount)
        parcel.writeString(paymentAmountDisplay)
        parcel.writeString(promotionCode)
        parcel.writeString(reasonNote)
        parcel.writeDouble(shippingAmount)
        parcel.writeString(shippingAmountDisplay)
        parcel.writeString(status)
        parcel.writeString(statusDisplay)
        parcel.writeDouble(totalAmount)
        parcel.writeString(totalAmountDisplay)
        parcel.writeIntOrNull(customerAddressId)
        parcel.writeIntOrNull(assigneeDrugStoreId)
        // Only a presence flag and the store's own fields are written, and DrugStore.CREATOR reads
        // them back.
        parcel.writeParcelableOrNull(drugStore, flags)
        parcel.writeDoubleOrNull(paidAmount)
        parcel.writeBooleanOrNull(paymentAmountStatus)
        parcel.writeString(paymentAmountStatusDisplay)
        parcel.writeString(shipperName)
        parcel.writeString(trackingLink)
        parcel.writeBooleanOrNull(missingPrice)
        parcel.writeIntOrNull(prescriptionId)
        parcel.writeString(currencyDisplay)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}

// Nullable values are stored behind a presence flag: 0 for null, 1 followed by the value.

private fun <T> Parcel.readArrayListOrNull(creator: Parcelable.Creator<T>): ArrayList<T>? {
    // When the flag is 0, no size or elements follow, so nothing more is read for this field.
    if (readInt() == 0) {
        return null
    }
    // The size written by writeListOrNull sets both the capacity and how many elements are read.
    val size = readInt()
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        list.add(creator.createFromParcel(this))
    }
    return list
}

/**
 * The creator's read must stop exactly where the matching writeToParcel stopped.
 */
private fun <T> Parcel.readParcelableOrNull(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * For example, the data 1, 42 reads as 42, and 0 reads as null without consuming a second int.
 */
private fun Parcel.readIntOrNull(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.readDoubleOrNull(): Double? = if (readInt() == 0) null else readDouble()

/**
 * The value is stored as an int. For example, 1, 1 reads as true, 1, 0 as false, and 0 alone as
 * null.
 */
private fun Parcel.readBooleanOrNull(): Boolean? = if (readInt() == 0) null else readInt() != 0

/**
 * Elements are written with their own writeToParcel and no type information, so the reader must
 * know their creator.
 */
private fun Parcel.writeListOrNull(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(this, flags)
        }
    }
}

private fun Parcel.writeParcelableOrNull(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * The flag always comes before the value, matching readIntOrNull.
 */
private fun Parcel.writeIntOrNull(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * A null is written as a single 0, so it takes less space than a present value.
 */
private fun Parcel.writeDoubleOrNull(value: Double?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(value)
    }
}

/**
 * For example, true is written as 1, 1 and false as 1, 0, matching readBooleanOrNull.
 */
private fun Parcel.writeBooleanOrNull(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}
