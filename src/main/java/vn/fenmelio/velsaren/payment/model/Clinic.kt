/*
 * Describes a clinic with optional client and clinic ids, codes and a name, which Gson reads from
 * JSON and Android passes as a Parcel. Each Int goes after a 0/1 presence flag, while each string
 * is written directly, because a Parcel string can already hold null.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Clinic(
    @SerializedName("clientId") val clientId: Int?,
    @SerializedName("clientCode") val clientCode: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?
) : Parcelable {
    /**
     * The read order must mirror writeToParcel: flag and clientId, clientCode, flag and id, code,
     * then name. Swapping any two writes would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (clientId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(clientId)
        }
        parcel.writeString(clientCode)
        // An id of 0 still writes 1 and then 0, so a real zero stays distinct from null.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Clinic> {
        override fun createFromParcel(parcel: Parcel): Clinic {
            return Clinic(parcel)
        }

        override fun newArray(size: Int): Array<Clinic?> {
            return arrayOfNulls(size)
        }
    }
}
