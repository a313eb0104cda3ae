/*
 * Parcels a brief section item as one Int id followed by nine nullable strings. writeToParcel and
 * createFromParcel walk the fields in the same declared order, so adding or moving a field means
 * changing both at the same position, or every later value is read into the wrong property.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcel
import android.os.Parcelable

data class BriefSectionItemModel(
    val screenHomeSectionItemId: Int,
    val itemTitle: String?,
    val itemShortDescription: String?,
    val itemDescription: String?,
    val itemUrlIconHome: String?,
    val itemURLIconDetail: String?,
    val itemURLImageDetail: String?,
    val itemScreenName: String?,
    val itemScreenKeyword: String?,
    val serviceScreenId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenHomeSectionItemId)
        // writeString accepts null and readString returns it, so a null title or URL comes back as
        // null.
        parcel.writeString(itemTitle)
        parcel.writeString(itemShortDescription)
        parcel.writeString(itemDescription)
        parcel.writeString(itemUrlIconHome)
        parcel.writeString(itemURLIconDetail)
        parcel.writeString(itemURLImageDetail)
        parcel.writeString(itemScreenName)
        parcel.writeString(itemScreenKeyword)
        parcel.writeString(serviceScreenId)
    }

    companion object CREATOR : Parcelable.Creator<BriefSectionItemModel> {
        override fun createFromParcel(parcel: Parcel): BriefSectionItemModel {
            // Arguments are positional and match the write order: the first readInt is the id, and
            // each readString fills the next String property in turn.
            return BriefSectionItemModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BriefSectionItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
