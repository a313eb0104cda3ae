/*
 * Holds a working day and its display text as a hand-written Parcelable, so instances can be
 * passed in Android intents and bundles.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class WorkingDay(
    val workingDay: String?,
    val workingDayDisplay: String?
) : Parcelable {

    /**
     * Fields are written in the same order that createFromParcel reads them back; changing only
     * one side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workingDay)
        parcel.writeString(workingDayDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkingDay> {
        override fun createFromParcel(parcel: Parcel): WorkingDay {
            return WorkingDay(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WorkingDay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkingDay> = Creator()
    }
}
