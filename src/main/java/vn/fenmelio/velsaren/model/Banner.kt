/*
 * Makes a banner record Parcelable by hand: writeToParcel writes every field in declaration order
 * and Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both lists together. Strings rely on writeString and
 * readString to carry null. The two nullable Int fields, id and `val`, are each sent as a flag
 * int, 0 for null and 1 for present, followed by the value only when present.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val clientCode: String?,
    val code: String?,
    val content: String?,
    val createdBy: String?,
    val createdDate: String?,
    val endDate: String?,
    val id: Int?,
    val name: String?,
    val shortContent: String?,
    val startDate: String?,
    val type: String?,
    val updatedBy: String?,
    val updatedDate: String?,
    val urlImage: String?,
    val `val`: Int?,
    val valTypeCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }

    class Creator : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a null value
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only strings and ints are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientCode)
        out.writeString(code)
        out.writeString(content)
        out.writeString(createdBy)
        out.writeString(createdDate)
        out.writeString(endDate)
        // For example, id 42 writes 1 then 42, while a null id writes only 0, so the reader must
        // not read a second int in that case.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(shortContent)
        out.writeString(startDate)
        out.writeString(type)
        out.writeString(updatedBy)
        out.writeString(updatedDate)
        out.writeString(urlImage)
        // `val` uses the same flag scheme as id; the reader tests its flag with != 0, which gives
        // the same result as the == 0 check used for id.
        if (`val` == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(`val`)
        }

        out.writeString(valTypeCode)
    }
}
