/*
 * Groups the Items of one grid row with an optional database id and row index, and parcels the
 * whole row, nesting each Item through Item's own writeToParcel and Creator. The read in Creator
 * must mirror writeToParcel field by field, including the item count, or every later value is read
 * from the wrong place.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Row(val idDatabase: Int? = null, val items: List<Item>? = null, val rowIndex: Int? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Row> = Creator()
    }

    class Creator : Parcelable.Creator<Row> {
        override fun createFromParcel(input: Parcel): Row {
            val idDatabase = if (input.readInt() == 0) null else input.readInt()
            val items: ArrayList<Item>?
            if (input.readInt() == 0) {
                items = null
            } else {
                val size = input.readInt()
                items = ArrayList(size)
                repeat(size) { items.add(Item.CREATOR.createFromParcel(input)) }
            }
            val rowIndex = if (input.readInt() != 0) input.readInt() else null
            return Row(idDatabase, items, rowIndex)
        }

        override fun newArray(size: Int) = arrayOfNulls<Row?>(size)
    }

    override fun writeToParcel(output: Parcel, flags: Int) = output.run {
        if (idDatabase == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(idDatabase)
        }
        if (items == null) {
            writeInt(0)
        } else {
            // presence flag, then size and each item
            writeInt(1)
            writeInt(items.size)
            for (item in items) {
                item.writeToParcel(this, flags)
            }
        }
        if (rowIndex == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rowIndex)
        }
    }

    override fun describeContents() = 0
}
