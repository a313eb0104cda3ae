/*
 * Carries an age or duration split into days, months and years plus a display string, and moves it
 * through a Parcel. The reader must follow the writer's field order exactly.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so YearMonthForPerson() with no arguments is valid.
 */
data class YearMonthForPerson(
    val days: Int? = null,
    val display: String? = null,
    val months: Int? = null,
    val years: Int? = null
) : Parcelable {

    class Creator : Parcelable.Creator<YearMonthForPerson> {
        // Nullable values are preceded by a 0/1 presence flag
        override fun createFromParcel(parcel: Parcel): YearMonthForPerson {
            // For days = 5, months = null and years = 2, the writer emits 1, 5, the display
            // string, 0, then 1, 2, and this reads it back in that order.
            return YearMonthForPerson(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<YearMonthForPerson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YearMonthForPerson> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val days = this.days
        if (days == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(days)
        }
        // display has no presence flag because Parcel.writeString and readString handle null
        // themselves.
        out.writeString(display)
        val months = this.months
        if (months == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(months)
        }
        val years = this.years
        if (years == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(years)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
