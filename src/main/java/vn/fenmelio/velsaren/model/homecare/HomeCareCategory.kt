/*
 * Describes a home-care category with an optional photo list and a UI selection flag, and copies
 * it into and out of a Parcel by hand. The optional id and urls are each prefixed by a 0/1
 * presence int, and the list is also prefixed by its size. createFromParcel rebuilds the object by
 * reading these markers in the order writeToParcel emits them.
 */
package vn.fenmelio.velsaren.model.homecare

import android.os.Parcel
import android.os.Parcelable
import vn.fenmelio.velsaren.view.retail.model.Photo
import kotlinx.parcelize.parcelableCreator

data class HomeCareCategory(
    val categoryCode: String?,
    val categoryName: String?,
    val id: Int?,
    val urls: List<Photo>?,
    var isSelected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryCode)
        parcel.writeString(categoryName)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // A null list and an empty list differ in the parcel. Null writes just 0, while an empty
        // list writes 1 and a size of 0, which reads back as an empty ArrayList.
        if (urls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(urls.size)
            // Each Photo writes its own fields inline, one after another, with no separator
            // between elements.
            urls.forEach { it.writeToParcel(parcel, flags) }
        }
        // isSelected is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCareCategory> {
        override fun createFromParcel(parcel: Parcel): HomeCareCategory {
            return HomeCareCategory(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt()},
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // presence flag is followed by the element count, then each photo
                        val size = parcel.readInt()
                        // The list is sized to the count just read. For example, the sequence 1,
                        // 2, photo, photo rebuilds a list of two Photo objects.
                        ArrayList<Photo>(size).apply {
                            repeat(size) { add(parcelableCreator<Photo>().createFromParcel(parcel)) }
                        }
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeCareCategory?> {
            return arrayOfNulls(size)
        }
    }
}
