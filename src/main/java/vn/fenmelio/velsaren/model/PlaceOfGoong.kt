/*
 * Bundles a list of Predictions with a status string and two flags, and carries them through an
 * Android Parcel. writeToParcel emits the list size, each prediction, the status, then each flag
 * as 1 or 0. The parcel constructor reads that sequence back in the same order and treats any
 * nonzero int as true.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOfGoong(
    val predictions: ArrayList<Predictions>,
    val status: String,
    val isNotFound: Boolean,
    val isSuccess: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Predictions>(size).apply {
                repeat(size) { add(Predictions.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(predictions.size)
        predictions.forEach { it.writeToParcel(parcel, flags) }
        writeString(status)
        writeInt(if (isNotFound) 1 else 0)
        writeInt(if (isSuccess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOfGoong> {
        override fun createFromParcel(parcel: Parcel): PlaceOfGoong {
            return PlaceOfGoong(parcel)
        }

        override fun newArray(size: Int): Array<PlaceOfGoong?> {
            return arrayOfNulls(size)
        }
    }
}
