/*
 * Parcels a template made of optional Column and Row lists plus a display title. Each list is
 * written as a 0/1 marker, then its size and elements. The Creator reads the columns, the rows and
 * the title back in that same order.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class TemplateVaccine(
    val columns: List<Column>? = null,
    val rows: List<Row>? = null,
    val titleDisplay: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // presence flag, then size and elements
        columns?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: kotlin.run {
            out.writeInt(0)
        }
        // The rows come straight after the columns, so the reader reaches the rows marker only
        // after it has read every column. A mismatch in either list's element format shifts all
        // later reads.
        rows?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(titleDisplay)
    }

    class Creator : Parcelable.Creator<TemplateVaccine> {
        override fun createFromParcel(parcel: Parcel): TemplateVaccine {
            return TemplateVaccine(
                columns = if(parcel.readInt()==0) null else {
                    val count = parcel.readInt()
                    ArrayList<Column>(count).apply {
                        repeat(count) { add(Column.CREATOR.createFromParcel(parcel)) }
                    }
                },
                rows = if(parcel.readInt()==0) null else {
                    val count = parcel.readInt()
                    ArrayList<Row>(count).apply {
                        repeat(count) { add(Row.CREATOR.createFromParcel(parcel)) }
                    }
                },
                titleDisplay = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TemplateVaccine?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateVaccine> = Creator()
    }
}
