/*
 * Holds one prescribed drug line (product name, quantities per use and in total, day counts, units
 * and usage guidance), most numbers paired with a display string, and makes it Parcelable.
 * writeToParcel writes the fields in declaration order and the parcel constructor reads them back
 * in that same order. String fields may be null and come back as null. toString renders the fields
 * as JSON through buildJson.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import app.core.buildJson

data class PrescriptionItem(
    val note: String?,
    val pharmacyProductName: String?,
    val qtyPerUse: Int,
    val qtyPerUseDisplay: String?,
    val quantity: Int,
    val quantityDisplay: String?,
    val totalDays: Int,
    val totalDaysDisplay: String?,
    val unitCode: String?,
    val unitCodePerUse: String?,
    val unitName: String?,
    val unitNamePerUse: String?,
    val useGuide: String?,
    val useMethod: String?,
    val usesPerDay: Int,
    val usesPerDayDisplay: String?
    ) : Parcelable {
    /**
     * Reads the sixteen values in exactly the order writeToParcel writes them. Adding or
     * reordering a field on only one side shifts every later read, so a string slot would be
     * consumed as an int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
        parcel.writeString(pharmacyProductName)
        parcel.writeInt(qtyPerUse)
        parcel.writeString(qtyPerUseDisplay)
        parcel.writeInt(quantity)
        parcel.writeString(quantityDisplay)
        parcel.writeInt(totalDays)
        parcel.writeString(totalDaysDisplay)
        parcel.writeString(unitCode)
        parcel.writeString(unitCodePerUse)
        parcel.writeString(unitName)
        parcel.writeString(unitNamePerUse)
        parcel.writeString(useGuide)
        parcel.writeString(useMethod)
        parcel.writeInt(usesPerDay)
        parcel.writeString(usesPerDayDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a JSON object with buildJson, passing each value followed by its key name, and
     * returns its text. This replaces the data class's default toString, so logs and string
     * templates show this JSON form.
     */
    override fun toString(): String {
        return buildJson {
            put(note, "note")
            put(pharmacyProductName, "pharmacyProductName")
            put(qtyPerUse, "qtyPerUse")
            put(qtyPerUseDisplay, "qtyPerUseDisplay")
            put(quantity, "quantity")
            put(quantityDisplay, "quantityDisplay")
            put(unitCode, "unitCode")
            put(unitCodePerUse, "unitCodePerUse")
            put(unitName, "unitName")
            put(unitNamePerUse, "unitNamePerUse")
            put(useGuide, "useGuide")
            put(useMethod, "useMethod")
            put(usesPerDay, "usesPerDay")
            put(usesPerDayDisplay, "usesPerDayDisplay")
        }.toString()
    }
    /**
     * Android finds this creator by the CREATOR name to rebuild instances. It delegates to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PrescriptionItem> {
        override fun createFromParcel(parcel: Parcel): PrescriptionItem {
            return PrescriptionItem(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionItem?> {
            return arrayOfNulls(size)
        }
    }

}
