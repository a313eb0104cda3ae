/*
 * Carries one reading with its range, unit, month and display strings, and copies it through an
 * Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 * Nullable Boolean, Int and Double fields take a presence int before the value, while strings are
 * written directly because Parcel strings can hold null.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class TaldaTor(
    var isAbNormal: Boolean?,
    var lastUpdatedDate: String?,
    var lastUpdatedDateDisplay: String,
    var max: Double?,
    var min: Double?,
    var month: Int?,
    var monthYear: String?,
    var unitCode: String?,
    var value: String?,
    var valueDecimal: Double?,
    var dayDisplay: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaldaTor> {
        /**
         * Kotlin evaluates arguments left to right, so each read fills the constructor parameter
         * in the position it was written. The !! on lastUpdatedDateDisplay throws if that slot
         * holds null.
         */
        override fun createFromParcel(parcel: Parcel): TaldaTor {
            // Nullable values are preceded by a presence flag (0 = null)
            return TaldaTor(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TaldaTor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format shared with createFromParcel and with
     * TaldaTorResponse, which embeds these records inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null)
        val abNormal = isAbNormal
        if (abNormal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (abNormal) 1 else 0)
        }
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(lastUpdatedDateDisplay)
        writeNullableDouble(parcel, max)
        writeNullableDouble(parcel, min)
        // The var property is copied into a local so it can be smart cast to Int.
        val monthValue = month
        if (monthValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthValue)
        }
        parcel.writeString(monthYear)
        parcel.writeString(unitCode)
        parcel.writeString(value)
        writeNullableDouble(parcel, valueDecimal)
        parcel.writeString(dayDisplay)
    }

    /**
     * Used for max, min and valueDecimal: null takes one int slot, and a number takes an int
     * followed by a double.
     */
    private fun writeNullableDouble(parcel: Parcel, number: Double?) {
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(number)
        }
    }
}
