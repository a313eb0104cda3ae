/*
 * Pairs a description with a list of Terms and serializes them to a Parcel: the description, then
 * the term count, then each Terms through its own writeToParcel. The parcel constructor reads the
 * same sequence, so each Terms must read exactly what it writes or every later value misaligns.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Predictions(
    val description: String,
    val terms: ArrayList<Terms>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<Terms>(size).apply {
                repeat(size) { add(Terms.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(description)
        writeInt(terms.size)
        terms.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Predictions> {
        override fun createFromParcel(parcel: Parcel): Predictions {
            return Predictions(parcel)
        }

        override fun newArray(size: Int): Array<Predictions?> {
            return arrayOfNulls(size)
        }
    }
}
