/*
 * Wraps the list of recommended-doctor suggestions so it can be passed in a Parcel. The list is
 * written as a count followed by each item's own writeToParcel output. CREATOR reads the count
 * back, then rebuilds that many items through RecommendDoctor's CREATOR, so both sides must keep
 * the same order.
 */
package vn.fenmelio.velsaren.view.dialog.consulation_recommendation

import android.os.Parcel
import android.os.Parcelable

data class ListRecommendDoctorResponse(
    val suggestions : List<RecommendDoctor>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(suggestions.size)
        for (suggestion in suggestions) {
            suggestion.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListRecommendDoctorResponse> {
        override fun createFromParcel(parcel: Parcel): ListRecommendDoctorResponse {
            // The count sizes the ArrayList up front; an empty list writes just 0 and reads back
            // as an empty list.
            val size = parcel.readInt()
            val list = ArrayList<RecommendDoctor>(size)
            repeat(size) {
                list.add(RecommendDoctor.CREATOR.createFromParcel(parcel))
            }
            return ListRecommendDoctorResponse(list)
        }

        override fun newArray(size: Int): Array<ListRecommendDoctorResponse?> {
            return arrayOfNulls(size)
        }
    }

}
