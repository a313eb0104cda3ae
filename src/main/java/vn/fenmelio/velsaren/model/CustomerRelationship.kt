/*
 * Carries a related person's details and relation codes, made Parcelable by writing fields in a
 * fixed order that createFromParcel reads back by position.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerRelationship(val avatar: String?, val bloodType: String?, val dob: String?, val genderCode: String?, val id: Int, val name: String?, val relationName: String? = null, val reverseRelationCode : String? = null, val sourceRelationCode : String? = null, var selected: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Write order must match the constructor argument order in createFromParcel; swapping two
     * writeString calls would silently move values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(avatar)
            writeString(bloodType)
            writeString(dob)
            writeString(genderCode)
            writeInt(id)
            writeString(name)
            writeString(relationName)
            writeString(reverseRelationCode)
            writeString(sourceRelationCode)
            // selected is stored as 1 or 0 and restored as readInt() != 0.
            writeInt(if (selected) 1 else 0)
        }
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator.
     */
    companion object CREATOR :
        Parcelable.Creator<CustomerRelationship> {
        override fun createFromParcel(parcel: Parcel): CustomerRelationship {
            // Arguments run left to right, so each read takes the next written value.
            return CustomerRelationship(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<CustomerRelationship?> {
            return arrayOfNulls(size)
        }
    }
}
