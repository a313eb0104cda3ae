/*
 * Wraps a single clinic id so it can be passed in a Parcel. The id is written and read back as one
 * int.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class RequestBodyClientRelation(
    val clinicId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clinicId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBodyClientRelation> {
        override fun createFromParcel(parcel: Parcel): RequestBodyClientRelation {
            // Reads the single int written by writeToParcel. There are no other fields, so nothing
            // else is consumed.
            return RequestBodyClientRelation(parcel.readInt())
        }

        override fun newArray(size: Int): Array<RequestBodyClientRelation?> {
            return arrayOfNulls(size)
        }
    }
}
