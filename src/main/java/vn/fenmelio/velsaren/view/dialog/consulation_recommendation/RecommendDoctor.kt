/*
 * Holds one suggested medical domain, made up of a record id, a domain type id and name, and an
 * image URL, and makes it Parcelable. writeToParcel and the Parcel constructor handle the fields
 * in the same fixed order of long, int, string, string. ListRecommendDoctorResponse relies on that
 * order when it writes and reads items back to back in one shared Parcel.
 */
package vn.fenmelio.velsaren.view.dialog.consulation_recommendation

import android.os.Parcel
import android.os.Parcelable

data class RecommendDoctor(
    val medicalRecordId: Long,
    val medicalDomainTypeId: Int,
    val medicalDomainTypeName: String,
    val urlImage: String,
) : Parcelable {
    /**
     * Both strings are asserted non-null with !!, so a Parcel holding null in either position
     * throws while reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(medicalRecordId)
        parcel.writeInt(medicalDomainTypeId)
        parcel.writeString(medicalDomainTypeName)
        parcel.writeString(urlImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendDoctor> {
        override fun createFromParcel(parcel: Parcel): RecommendDoctor {
            return RecommendDoctor(parcel)
        }

        override fun newArray(size: Int): Array<RecommendDoctor?> {
            return arrayOfNulls(size)
        }
    }
}
