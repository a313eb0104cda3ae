/*
 * Pairs an offset string with a value string and parcels them as two strings, which Creator reads
 * back in the same order.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Terms(val offset: String, val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offset)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Terms> {
        override fun createFromParcel(parcel: Parcel): Terms {
            // Both reads use !!, so a null string in the parcel throws NullPointerException
            // instead of building Terms.
            return Terms(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Terms?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Terms> = Creator()
    }
}
