/*
 * Makes a branch record Parcelable by hand, so writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. The reader expects each nullable Int as a flag Int,
 * followed by the value only when the flag is nonzero.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

import l6.ParcelHelper

data class Branch(
    val id: Int?,
    val code: String?,
    val name: String?,
    val clientId: Int?,
    val clientCode: String?
) : Parcelable {
    class Creator : Parcelable.Creator<Branch> {

        // Nullable ints are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = Branch(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Branch>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Branch> = Creator()
    }

    /**
     * Keep this order in step with createFromParcel, or every later read shifts onto the wrong
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes only the 0 flag with no value, matching the reader, which then skips
        // the value read.
        if (id == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, id)
        }
        out.writeString(code)
        out.writeString(name)
        if (clientId == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, clientId)
        }
        out.writeString(clientCode)
    }

    override fun describeContents() = 0
}
