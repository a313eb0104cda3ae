/*
 * Parcels a non-null list of sections with a count prefix and no null marker, unlike the optional
 * list in AllHealthAdviceSectionResponse. The parcel constructor reads through the companion's
 * readSections, which must consume exactly what writeToParcel emitted.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class HomeSectionHighlightResponse(
    val sections: List<SectionWithItemModelResult>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        sections = readSections(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size first, then each section
        parcel.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeSectionHighlightResponse> {
        private fun readSections(parcel: Parcel): ArrayList<SectionWithItemModelResult> {
            // The count read here is the one written first. With 0 the loop is skipped and an
            // empty list comes back; with 2, two sections are read in their written order.
            val size = parcel.readInt()
            val list = ArrayList<SectionWithItemModelResult>(size)
            for (i in 0 until size) {
                list.add(parcelableCreator<SectionWithItemModelResult>().createFromParcel(parcel))
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): HomeSectionHighlightResponse {
            return HomeSectionHighlightResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomeSectionHighlightResponse?> {
            return arrayOfNulls(size)
        }
    }
}
