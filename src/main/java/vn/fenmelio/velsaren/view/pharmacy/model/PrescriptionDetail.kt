/*
 * Describes one prescribed item's dosage (total days, quantity, unit, amounts for four times of
 * day and a usage guide) and writes it to and reads it from an Android Parcel. Each nullable
 * Double is stored as an int flag: 0 for null, or 1 followed by the value. Strings are written
 * directly, since Parcel's string methods carry null themselves.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class PrescriptionDetail (
    var totalDays: Double?,
    var quantity: Double?,
    val unitCode: String?,
    val unitDisplay: String?,
    val morningQuantity: Double?,
    val noonQuantity: Double?,
    val afternoonQuantity: Double?,
    val eveningQuantity: Double?,
    val quantityUnitDisplay: String?,
    val useGuide: String?
) : Parcelable {
    /**
     * Field order here must match createFromParcel exactly; for example, totalDays = 3.0 and
     * quantity = null write 1, 3.0, then 0, and the reader consumes them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        if (totalDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The cast is needed here and for quantity because both are var properties, so Kotlin
            // cannot smart-cast them after the null check.
            writeDouble(totalDays as Double)
        }

        if (quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(quantity as Double)
        }
        writeString(unitCode)
        writeString(unitDisplay)

        if (morningQuantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(morningQuantity)
        }

        if (noonQuantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(noonQuantity)
        }

        if (afternoonQuantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(afternoonQuantity)
        }

        if (eveningQuantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(eveningQuantity)
        }

        writeString(quantityUnitDisplay)
        writeString(useGuide)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrescriptionDetail> {

        /**
         * Each flag read comes immediately before its optional Double, relying on left-to-right
         * argument evaluation.
         */
        override fun createFromParcel(parcel: Parcel): PrescriptionDetail {
            return PrescriptionDetail(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrescriptionDetail?> = arrayOfNulls(size)

    }
}
