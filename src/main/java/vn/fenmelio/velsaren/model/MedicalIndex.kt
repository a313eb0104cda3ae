/*
 * Carries one measured index value with its range and abnormal flag, and serializes it through an
 * Android Parcel. writeToParcel and createFromParcel must agree on field order. Nullable Boolean
 * and Double fields use a presence int before the value, while nullable strings rely on
 * writeString accepting null directly.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class MedicalIndex(
    val medicalRecordTypeDetailId: Int,
    val fieldName: String?,
    val mcDate: String? = null,
    val mcDateDisplay: String? = null,
    val selected: Boolean? = null,
    val unitCode: String? = null,
    val value: String? = null,
    val preValue: String? = null,
    val min: Double? = null,
    val max: Double? = null,
    val valueDecimal: Double? = null,
    val isAbNormal: Boolean = false,
    val percent: Double = 0.0,
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(medicalRecordTypeDetailId)
            writeString(fieldName)
            writeString(mcDate)
            writeString(mcDateDisplay)
            // A null selected writes only 0; otherwise 1 then the value, so false becomes 1,0 and
            // the reader can tell null from false.
            if (selected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (selected) 1 else 0)
            }
            writeString(unitCode)
            writeString(value)
            writeString(preValue)
            // min and max are checked separately, so either range bound may be null on its own.
            if (min == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(min)
            }
            if (max == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(max)
            }
            if (valueDecimal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(valueDecimal)
            }
            // isAbNormal and percent are non-null, so they are written without a presence flag.
            writeInt(if (isAbNormal) 1 else 0)
            writeDouble(percent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalIndex> {
        override fun createFromParcel(parcel: Parcel): MedicalIndex {
            // Arguments are evaluated left to right, so each presence int is read just before its
            // value. A flag of 0 yields null and skips the value read, matching the writer's
            // layout.
            return MedicalIndex(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MedicalIndex?> {
            return arrayOfNulls(size)
        }
    }
}
