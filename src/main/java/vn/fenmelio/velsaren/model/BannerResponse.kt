/*
 * Carries one page of Banner items with a total count, page index and page size, and makes it
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel
 * share one fixed field layout, and each item is handed to Banner's own parcel code.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class BannerResponse(
    val count: Int,
    val items: List<Banner>?,
    val pageIndex: Int,
    val pageSize: Int,
)  : Parcelable {

    /**
     * Writes must stay in the order createFromParcel reads them; a parcel stores no field names,
     * so one swapped write shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // presence flag, then the size and each item
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (banner in items) {
                banner.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(pageIndex)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            val count = parcel.readInt()
            val items: ArrayList<Banner>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                repeat(size) {
                    items.add(Banner.CREATOR.createFromParcel(parcel))
                }
            }
            val pageIndex = parcel.readInt()
            val pageSize = parcel.readInt()
            return BannerResponse(count, items, pageIndex, pageSize)
        }

        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
