/*
 * Parcels one vaccination record (its date strings, two optional Vaccine lists and their display
 * strings) and rebuilds it through the nested Creator. Both lists use the same
 * marker-size-elements layout. Strings and lists are interleaved, so writeToParcel and
 * createFromParcel must keep one identical order for the six fields.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class Vaccination(
    val actualDate: String? = null,
    val actualDateDisplay: String? = null,
    val vaccines: List<Vaccine>? = null,
    val vaccineNameDisplay: String? = null,
    val vaccinesMustWarning: List<Vaccine>? = null,
    val vaccineNameMustWarningDisplay: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString can write null itself, so the string fields need no separate marker.
        out.writeString(actualDate)
        out.writeString(actualDateDisplay)
        // presence flag, then size and elements
        vaccines?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(vaccineNameDisplay)
        // This list uses the same layout as vaccines. Null writes only 0, while a three-item list
        // writes 1, 3 and then the three items.
        vaccinesMustWarning?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(vaccineNameMustWarningDisplay)
    }

    class Creator : Parcelable.Creator<Vaccination> {
        override fun createFromParcel(parcel: Parcel): Vaccination {
            return Vaccination(
                actualDate = parcel.readString(),
                actualDateDisplay = parcel.readString(),
                vaccines = if(parcel.readInt()==0) null else {
                    val count = parcel.readInt()
                    ArrayList<Vaccine>(count).apply {
                        repeat(count) { add(Vaccine.CREATOR.createFromParcel(parcel)) }
                    }
                },
                vaccineNameDisplay = parcel.readString(),
                vaccinesMustWarning = if(parcel.readInt()==0) null else {
                    val count = parcel.readInt()
                    ArrayList<Vaccine>(count).apply {
                        repeat(count) { add(Vaccine.CREATOR.createFromParcel(parcel)) }
                    }
                },
                vaccineNameMustWarningDisplay = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Vaccination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vaccination> = Creator()
    }
}
