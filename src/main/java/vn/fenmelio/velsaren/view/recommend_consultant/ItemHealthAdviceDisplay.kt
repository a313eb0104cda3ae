/*
 * Parcels a display item holding two Int ids, a Long id, two required strings and four optional
 * ones. writeToParcel and createFromParcel follow the same field order. The last two properties
 * default to null only for direct construction, since the parcel always carries all nine values.
 */
package vn.fenmelio.velsaren.view.recommend_consultant

import android.os.Parcel
import android.os.Parcelable

data class ItemHealthAdviceDisplay(
    val screenHomeSectionItemId: Int,
    val screenHomeSectionId: Int,
    val serviceScreenId: Long,
    val itemScreenName: String,
    val itemScreenKeyword: String,
    val title: String?,
    val imgUrl: String?,
    val itemShortDescription: String? = null,
    val itemDescription: String? = null,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenHomeSectionItemId)
        parcel.writeInt(screenHomeSectionId)
        parcel.writeLong(serviceScreenId)
        parcel.writeString(itemScreenName)
        parcel.writeString(itemScreenKeyword)
        parcel.writeString(title)
        parcel.writeString(imgUrl)
        parcel.writeString(itemShortDescription)
        parcel.writeString(itemDescription)
    }

    companion object CREATOR : Parcelable.Creator<ItemHealthAdviceDisplay> {
        override fun createFromParcel(parcel: Parcel): ItemHealthAdviceDisplay {
            // The !! on the fourth and fifth reads matches the non-null itemScreenName and
            // itemScreenKeyword. A parcel holding null in either slot makes createFromParcel throw
            // NullPointerException.
            return ItemHealthAdviceDisplay(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemHealthAdviceDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
