/*
 * Wraps a list of InteractiveHome items so the whole list can be put into a Parcel.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class InteractiveResponse(
    val items: List<InteractiveHome>
) : Parcelable {
    // Reads the item count, then that many items
    constructor(parcel: Parcel) : this(parcel.readInt().let { count ->
        ArrayList<InteractiveHome>(count).apply {
            // Each item reads back only the fields it wrote, so the next item starts in the right
            // place.
            repeat(count) { add(InteractiveHome.CREATOR.createFromParcel(parcel)) }
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow; an empty list writes
        // just 0.
        parcel.writeInt(items.size)
        for (item in items) {
            // Each item writes its own fields, using the same flags.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteractiveResponse> {
        override fun createFromParcel(parcel: Parcel): InteractiveResponse {
            return InteractiveResponse(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveResponse?> {
            return arrayOfNulls(size)
        }
    }
}
