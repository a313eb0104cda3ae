/*
 * Makes an assignee record Parcelable by hand: writeToParcel writes the fields in declaration
 * order and Creator.createFromParcel reads them back in that same order, so both sides must change
 * together. Strings go through writeString and readString, which carry null themselves, while the
 * nullable id is sent as a flag int followed by the value only when present.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class AssigneeInfo(
    val code : String?,
    val avatar : String?,
    val genderCode : String?,
    val genderName : String?,
    val id : Int?,
    val name : String?,
    val phone : String?
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssigneeInfo> = Creator()
    }

    class Creator : Parcelable.Creator<AssigneeInfo> {
        override fun createFromParcel(parcel: Parcel): AssigneeInfo {
            return AssigneeInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a null id
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AssigneeInfo?> {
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
        out.writeString(code)
        out.writeString(avatar)
        out.writeString(genderCode)
        out.writeString(genderName)
        // A null id is written as a single 0, and a present id as 1 then the value; for example,
        // id 7 writes 1, 7.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(phone)
    }
}
