/*
 * A Parcelable page of AppointmentV2 results. It is written as pageIndex, pageSize and count, then
 * a size-prefixed list of items, and Creator reads the fields back in that same order.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AppointmentListV2Response(
    val pageIndex: Int,
    val pageSize: Int,
    val count: Int,
    val items: ArrayList<AppointmentV2>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(pageIndex)
            writeInt(pageSize)
            // count and items.size are stored separately. The restored count is whatever was
            // written, not recomputed from the list.
            writeInt(count)
            writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<AppointmentListV2Response> {
        override fun createFromParcel(parcel: Parcel): AppointmentListV2Response {
            return AppointmentListV2Response(
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.run {
                    // This is the items.size prefix, so a size of 0 yields an empty list.
                    val size = readInt()
                    ArrayList<AppointmentV2>(size).apply {
                        repeat(size) { add(parcelableCreator<AppointmentV2>().createFromParcel(parcel)) }
                    }
                })
        }

        override fun newArray(size: Int): Array<AppointmentListV2Response?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentListV2Response> = Creator()
    }
}
