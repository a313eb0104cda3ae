/*
 * Carries an optional list of section items across an Android Parcel, writing it by hand and
 * reading it back in the same order. writeToParcel emits a presence flag, a count and then each
 * item's own fields. The parcel constructor hands off to the companion's readSectionItems, which
 * must consume exactly that sequence.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AllHealthAdviceSectionResponse(
    val sectionItems: List<SectionItemModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readSectionItems(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list; otherwise 1, the size, then each item
        if (sectionItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionItems.size)
            for (item in sectionItems) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllHealthAdviceSectionResponse> {
        private fun readSectionItems(parcel: Parcel): ArrayList<SectionItemModel>? {
            // A 0 flag yields null, so a null list and an empty list stay distinct: an empty list
            // writes 1 then 0 and reads back as an empty ArrayList.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<SectionItemModel>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<SectionItemModel>().createFromParcel(parcel))
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): AllHealthAdviceSectionResponse {
            return AllHealthAdviceSectionResponse(parcel)
        }

        override fun newArray(size: Int): Array<AllHealthAdviceSectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
