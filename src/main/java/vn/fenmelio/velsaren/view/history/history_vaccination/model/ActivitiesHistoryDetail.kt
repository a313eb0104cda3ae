/*
 * A Parcelable pair of lists, history items and business types, that serializes itself by hand.
 * Each list is written as an int count followed by every element's own writeToParcel output.
 * Creator reads them back in the same order, so writeToParcel and createFromParcel must change
 * together.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ActivitiesHistoryDetail(
    val items: ArrayList<ActivitiesHistory>,
    val businessTypes: ArrayList<BusinessTypes>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The count prefix tells the reader how many elements follow. An empty list writes 0
            // and is restored as an empty list.
            writeInt(items.size)
            for (item in items) {
                // Elements carry no type marker, so the reader must use the matching
                // ActivitiesHistory creator.
                item.writeToParcel(out, flags)
            }
            writeInt(businessTypes.size)
            for (item in businessTypes) {
                item.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ActivitiesHistoryDetail> {
        override fun createFromParcel(parcel: Parcel): ActivitiesHistoryDetail {
            return ActivitiesHistoryDetail(parcel.run {
                // The items block is read first because it was written first.
                val count = readInt()
                ArrayList<ActivitiesHistory>(count).apply {
                    repeat(count) { add(parcelableCreator<ActivitiesHistory>().createFromParcel(parcel)) }
                }
            }, parcel.run {
                val count = readInt()
                ArrayList<BusinessTypes>(count).apply {
                    repeat(count) { add(parcelableCreator<BusinessTypes>().createFromParcel(parcel)) }
                }
            })
        }

        override fun newArray(size: Int): Array<ActivitiesHistoryDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitiesHistoryDetail> = Creator()
    }
}
