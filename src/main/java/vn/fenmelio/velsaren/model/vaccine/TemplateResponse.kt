/*
 * Parcels a non-null list of TemplateVaccine as a count followed by each element. The Creator
 * reads that count and then exactly that many elements.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class TemplateResponse(val templates: List<TemplateVaccine>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(templates.size)
        templates.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<TemplateResponse> {
        override fun createFromParcel(parcel: Parcel): TemplateResponse {
            // No presence marker comes first, so a zero count gives back an empty list rather than
            // null.
            val count = parcel.readInt()
            val templates = ArrayList<TemplateVaccine>(count).apply {
                repeat(count) { add(TemplateVaccine.CREATOR.createFromParcel(parcel)) }
            }
            return TemplateResponse(
                templates = templates
            )
        }

        override fun newArray(size: Int): Array<TemplateResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateResponse> = Creator()
    }
}
