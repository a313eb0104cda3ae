/*
 * Flattens a shot entry (an optional YearMonth, a month-year string and an optional Vaccination
 * list) into a Parcel, and the nested Creator rebuilds it in the same field order. Android reaches
 * that Creator through the static CREATOR field. Any field that is added or moved must change both
 * methods together.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Shot(
    val yearMonth: YearMonth? = null,
    val monthYear: String? = null,
    val vaccines: List<Vaccination>? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker goes before YearMonth so the reader knows whether to call its creator.
        if (yearMonth == null) out.writeInt(0) else {
            out.writeInt(1)
            yearMonth.writeToParcel(out,flags)
        }
        out.writeString(monthYear)
        // presence flag, then size and elements
        vaccines?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Shot> {
        override fun createFromParcel(parcel: Parcel): Shot {
            return Shot(
                yearMonth = if(parcel.readInt()==0) null else parcelableCreator<YearMonth>().createFromParcel(parcel),
                monthYear = parcel.readString(),
                vaccines = if(parcel.readInt()==0) null else {
                    // An empty list writes 1 then 0 and reads back as an empty list, not null. A
                    // two-item list writes 1, 2 and then both items.
                    val count = parcel.readInt()
                    ArrayList<Vaccination>(count).apply {
                        repeat(count) { add(Vaccination.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Shot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shot> = Creator()
    }
}
