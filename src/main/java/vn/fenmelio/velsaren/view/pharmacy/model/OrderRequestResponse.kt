/*
 * Holds one page of order requests with a total count, page index and page size, and writes it to
 * and rebuilds it from an Android Parcel. writeToParcel and createFromParcel must handle the
 * fields in the same order: count, item list, pageIndex, pageSize.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class OrderRequestResponse (
    val count: Int,
    val items: ArrayList<OrderRequest>,
    val pageIndex: Int,
    val pageSize: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(count)
        // Items are stored as their count followed by each item's own parcel data.
        writeInt(items.size)
        for (request in items) {
            request.writeToParcel(this, flags)
        }
        writeInt(pageIndex)
        writeInt(pageSize)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderRequestResponse> {
        /**
         * Reads the size that was written before the items, then rebuilds that many items with
         * OrderRequest's creator; a stored size of 2 reads exactly two item records.
         */
        private fun Parcel.readList(): ArrayList<OrderRequest> {
            val size: Int = readInt()
            val arr = ArrayList<OrderRequest>(size)
            var i = 0
            while (i != size) {
                arr.add(OrderRequest.CREATOR.createFromParcel(this))
                i++
            }
            return arr
        }
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads follow the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): OrderRequestResponse = parcel.run {
            return@run OrderRequestResponse(
                readInt(),
                readList(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderRequestResponse?> = arrayOfNulls(size)
    }
}
