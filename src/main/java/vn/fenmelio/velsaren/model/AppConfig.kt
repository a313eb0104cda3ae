/*
 * Carries app-wide settings (two optional ints and two optional string lists) and copies them
 * through an Android Parcel. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them, because a Parcel holds no field names. CREATOR is the entry the
 * platform uses to rebuild the object.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class AppConfig(
    val clinicNearBy: Int?,
    val countryCodes: MutableList<String>?,
    val links: MutableList<String>?,
    val timeOutVerificationCode: Int?
) : Parcelable {
    /**
     * Each nullable int reads its flag first. A 0 flag means null, and no value slot is read,
     * which matches the lone writeInt(0) written for null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (clinicNearBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clinicNearBy)
        }
        parcel.writeStringList(countryCodes)
        parcel.writeStringList(links)
        if (timeOutVerificationCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeOutVerificationCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            return AppConfig(parcel)
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }
}
