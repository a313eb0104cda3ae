/*
 * Holds a marketplace order's details and turns them into an Android Parcel and back.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order. Any field that is added, removed or moved must therefore change in
 * both places. Nullable numbers and the Boolean isPaid are written as a presence int (0 for null,
 * 1 for a value) followed by the value. Strings rely on Parcel's own null handling, and products
 * are written as a count followed by one flagged entry per item.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class DetailDorveTixProductModel(
    val orderStatus: String?,
    val mkOrderStatusDisplay: String?,
    val orderDate: String?,
    val orderDateDisplay: String?,
    val supplierId: Int?,
    val supplierType: String?,
    val supplierName: String?,
    val products: ArrayList<ItemProductDetailDorveTixModel?>,
    val totalAmount: Double?,
    val totalAmountDisplay: String?,
    val discountAmount: Double?,
    val discountAmountDisplay: String?,
    val totalPaymentAmount: Double?,
    val totalPaymentAmountDisplay: String?,
    val paymentMethodCode: String?,
    val paymentMethodDisplay: String?,
    val isPaid : Boolean?,
    val paidStatus : String?,
    val titleSupplier: String?,
    val mkServiceInvId : Int = -1,
    val isAllowRebook : Boolean = false
): Parcelable {
    /**
     * Each write here has a matching read at the same position in createFromParcel, and a mismatch
     * shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.orderStatus)
        out.writeString(this.mkOrderStatusDisplay)
        out.writeString(this.orderDate)
        out.writeString(this.orderDateDisplay)
        // For supplierId = 5 the parcel gets 1 then 5. For null it gets only 0, and the reader
        // then skips the second int.
        if (this.supplierId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.supplierId)
        }

        out.writeString(this.supplierType)
        out.writeString(this.supplierName)
        // The size goes first so the reader knows how many flagged entries follow, and an empty
        // list writes just 0.
        out.writeInt(this.products.size)
        val iterator = this.products.iterator()

        while(iterator.hasNext()) {
            val product = iterator.next()
            // A null element keeps its slot as a lone 0, so both list size and element positions
            // survive the round trip.
            if (product == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                product.writeToParcel(out, flags)
            }
        }

        if (this.totalAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.totalAmount)
        }

        out.writeString(this.totalAmountDisplay)
        if (this.discountAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.discountAmount)
        }

        out.writeString(this.discountAmountDisplay)
        if (this.totalPaymentAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.totalPaymentAmount)
        }

        out.writeString(this.totalPaymentAmountDisplay)
        out.writeString(this.paymentMethodCode)
        out.writeString(this.paymentMethodDisplay)
        // isPaid takes up to two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (this.isPaid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isPaid) 1 else 0)
        }
        out.writeString(this.paidStatus)
        out.writeString(this.titleSupplier)
        // These two fields are non-nullable with defaults, so they are written bare with no
        // presence flag.
        out.writeInt(this.mkServiceInvId)
        out.writeInt(if (this.isAllowRebook) 1 else 0)
    }

    class Creator : Parcelable.Creator<DetailDorveTixProductModel> {
        override fun createFromParcel(parcel: Parcel): DetailDorveTixProductModel {
            // A Parcel holds no field names, so these reads must follow writeToParcel's order
            // exactly.
            val orderStatus = parcel.readString()
            val mkOrderStatusDisplay = parcel.readString()
            val orderDate = parcel.readString()
            val orderDateDisplay = parcel.readString()
            val supplierIdFlag = parcel.readInt()
            // The flag decides whether a second int is read, and reading it every time would
            // misalign every field after it.
            val supplierId = if (supplierIdFlag == 0) null else parcel.readInt()
            val supplierType = parcel.readString()
            val supplierName = parcel.readString()
            val productsSize = parcel.readInt()
            // The capacity and the loop count both come from the size written by writeToParcel.
            val products = ArrayList<ItemProductDetailDorveTixModel?>(productsSize)

            repeat(productsSize) {
                // A flag of 0 adds null without reading further. Otherwise the item's own creator
                // reads its fields from the current parcel position.
                val productFlag = parcel.readInt()
                products.add(
                    if (productFlag == 0) null
                    else ItemProductDetailDorveTixModel.CREATOR.createFromParcel(parcel)
                )
            }

            val totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalAmountDisplay = parcel.readString()
            val discountAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val discountAmountDisplay = parcel.readString()
            val totalPaymentAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalPaymentAmountDisplay = parcel.readString()
            val paymentMethodCode = parcel.readString()
            val paymentMethodDisplay = parcel.readString()
            // This mirrors the write: 0 gives null, and otherwise the next int becomes true when
            // it is nonzero.
            val isPaid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val paidStatus = parcel.readString()
            val titleSupplier = parcel.readString()
            val mkServiceInvId = parcel.readInt()
            val isAllowRebook = parcel.readInt() != 0

            return DetailDorveTixProductModel(
                orderStatus = orderStatus,
                mkOrderStatusDisplay = mkOrderStatusDisplay,
                orderDate = orderDate,
                orderDateDisplay = orderDateDisplay,
                supplierId = supplierId,
                supplierType = supplierType,
                supplierName = supplierName,
                products = products,
                totalAmount = totalAmount,
                totalAmountDisplay = totalAmountDisplay,
                discountAmount = discountAmount,
                discountAmountDisplay = discountAmountDisplay,
                totalPaymentAmount = totalPaymentAmount,
                totalPaymentAmountDisplay = totalPaymentAmountDisplay,
                paymentMethodCode = paymentMethodCode,
                paymentMethodDisplay = paymentMethodDisplay,
                isPaid = isPaid,
                paidStatus = paidStatus,
                titleSupplier = titleSupplier,
                mkServiceInvId = mkServiceInvId,
                isAllowRebook = isAllowRebook
            )
        }

        /**
         * Used for typed arrays of this class, and its entries start out as null.
         */
        override fun newArray(size: Int): Array<DetailDorveTixProductModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DetailDorveTixProductModel> = Creator()
    }
}
