/*
 * Holds one page of BloodDonation records with a total count, page index and page size. It is
 * parcelled with the same flag, size and items layout as BannerResponse, so the list may be null.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class BloodDonationStats(
    val count: Int,
    val items: ArrayList<BloodDonation>?,
    val pageIndex: Int,
    val pageSize: Int
)  : Parcelable {

    /**
     * Each donation writes its own fields inline, so the reader must consume them with
     * BloodDonation.CREATOR in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // presence flag, then the size and each item
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (donation in items) {
                donation.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(pageIndex)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BloodDonationStats> {
        override fun createFromParcel(parcel: Parcel): BloodDonationStats {
            val count = parcel.readInt()
            val items: ArrayList<BloodDonation>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                // A negative size from a corrupt parcel makes ArrayList(size) throw
                // IllegalArgumentException; otherwise the size presizes the list, so the loop does
                // not have to grow it.
                val size = parcel.readInt()
                items = ArrayList(size)
                repeat(size) {
                    items.add(BloodDonation.CREATOR.createFromParcel(parcel))
                }
            }
            val pageIndex = parcel.readInt()
            val pageSize = parcel.readInt()
            return BloodDonationStats(count, items, pageIndex, pageSize)
        }

        override fun newArray(size: Int): Array<BloodDonationStats?> {
            return arrayOfNulls(size)
        }
    }
}
