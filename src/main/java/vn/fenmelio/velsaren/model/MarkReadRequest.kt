/*
 * Wraps one medical record id as a Parcelable, which is written and read as a single long.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class MarkReadRequest(
    val medicalRecordId: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarkReadRequest> {
            override fun createFromParcel(parcel: Parcel) = MarkReadRequest(
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<MarkReadRequest>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The parcel holds only this long, so createFromParcel reads exactly one readLong at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(medicalRecordId)
    }
}
