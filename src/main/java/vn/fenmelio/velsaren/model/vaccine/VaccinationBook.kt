/*
 * Carries one vaccination book record between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so the two must change together. The nullable Int fields and the nested YearMonth each
 * carry a presence flag before their value, while the strings are written directly.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VaccinationBook(
    val avatar : String? = null,
    val dob : String? = null,
    val expectedDate : String? = null,
    val expectedDateDisplay : String? = null,
    val genderCode : String? = null,
    val genderName : String? = null,
    val id : Int? = null,
    val name : String? = null,
    val year : Int? = null,
    val yearMonthForPerson : YearMonth? = null
) :Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<YearMonth>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(dob)
        parcel.writeString(expectedDate)
        parcel.writeString(expectedDateDisplay)
        parcel.writeString(genderCode)
        parcel.writeString(genderName)
        // Example: id = 7 writes 1 and then 7, while id = null writes only 0, so the reader skips
        // the value read for a 0 flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        // The nested object is written inline right after its flag, so the Parcel constructor
        // reads it back with a YearMonth creator at this same position.
        if (yearMonthForPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yearMonthForPerson.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion is the CREATOR field Android looks up to rebuild instances, and
     * VaccinationResponse also calls it directly for each list element.
     */
    companion object CREATOR : Parcelable.Creator<VaccinationBook> {
        override fun createFromParcel(parcel: Parcel): VaccinationBook {
            return VaccinationBook(parcel)
        }

        override fun newArray(size: Int): Array<VaccinationBook?> {
            return arrayOfNulls(size)
        }
    }

}
