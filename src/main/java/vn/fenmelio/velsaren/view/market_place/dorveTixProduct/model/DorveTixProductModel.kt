/*
 * Carries one page of order items through an Android Parcel so it can pass between components.
 * writeToParcel and CREATOR.createFromParcel must touch the fields in the same order: three
 * optional page integers, the item count, then each item behind a presence marker. Each item's
 * fields are written inline by ItemsDorveTixProductModel.writeToParcel and read back by its
 * CREATOR, so the layouts of both classes must stay in step.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DorveTixProductModel(
    val pageIndex: Int?,
    val pageSize: Int?,
    val count: Int?,
    val items: ArrayList<ItemsDorveTixProductModel?>

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a marker: 0 for null, 1 for a value
        if (pageIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageIndex)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        // The size goes first so the reader knows how many marker/item pairs to consume; an empty
        // list writes only 0.
        parcel.writeInt(items.size)
        // map is used only for its side effect and its result is discarded.
        items.map {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The item's fields go inline with no class name, so the reader must call
                // ItemsDorveTixProductModel.CREATOR directly.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DorveTixProductModel> {
        override fun createFromParcel(parcel: Parcel): DorveTixProductModel {
            // The marker is read before the value: the sequence 1, 3 yields 3, while a single 0
            // yields null and consumes nothing more.
            val pageIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val pageSize = if (parcel.readInt() == 0) null else parcel.readInt()
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val itemsSize = parcel.readInt()
            // The list is created with capacity set to the number of items read.
            val items = ArrayList<ItemsDorveTixProductModel?>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ItemsDorveTixProductModel.CREATOR.createFromParcel(parcel)
                    }
                )
            }
            return DorveTixProductModel(pageIndex, pageSize, count, items)
        }

        override fun newArray(size: Int): Array<DorveTixProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
