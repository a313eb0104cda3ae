/*
 * Carries an optional code, id and name, and flattens them into a Parcel for passing between
 * Android components. The nullable strings are written directly, the nullable id uses a presence
 * flag, and Creator reads everything back in write order.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Suggestion(
    val code: String?,
    val id: Int?,
    val name: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        // a nullable id is written as a presence flag followed by the value
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // A flag of 0 yields a null id without reading another int; any other flag reads the
            // next int, so flag 1 then 42 gives id 42.
            return Suggestion(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = Creator()
    }

}
