/*
 * Holds one patient's identity and display fields, plus UI state such as countCheck and
 * isSelected, and copies them into and out of an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must agree field by field on order and encoding. Nullable ints and the
 * nested YearMonth are each preceded by a 0/1 presence int.
 */
package vn.fenmelio.velsaren.model.doctor

import android.os.Parcel
import android.os.Parcelable
import vn.fenmelio.velsaren.model.vaccine.YearMonth
import kotlinx.parcelize.parcelableCreator

data class Patient(

    val id: Int?,
    val year: Int?,
    val avatar: String?,
    val dob: String? = null,
    val genderCode: String? = null,
    val genderName: String? = null,
    var name: String? = null,
    var countCheck: Int = -1,
    var isSelected: Boolean = false,
    var yearMonthForPerson: YearMonth? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the 0 marker. A present id writes 1 and then the value, so id 7
        // becomes the ints 1, 7, and the reader checks the marker before reading a second int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        parcel.writeString(avatar)
        parcel.writeString(dob)
        parcel.writeString(genderCode)
        parcel.writeString(genderName)
        parcel.writeString(name)
        // countCheck is a non-null Int, so it is written without a marker, including its default
        // of -1.
        parcel.writeInt(countCheck)
        parcel.writeInt(if (isSelected) 1 else 0)
        if (yearMonthForPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested YearMonth writes its fields inline right after the 1 marker, so
            // createFromParcel passes the same parcel position to the YearMonth creator.
            yearMonthForPerson?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Patient> {
        override fun createFromParcel(parcel: Parcel): Patient {
            // Constructor arguments are evaluated left to right, which keeps each read aligned
            // with the write order. Reordering either side shifts every later field.
            return Patient(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it != 0) parcelableCreator<YearMonth>().createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}
