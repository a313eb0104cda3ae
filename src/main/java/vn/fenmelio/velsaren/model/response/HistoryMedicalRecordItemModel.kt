/*
 * Carries one entry of a medical-record history list and makes it Parcelable by hand, so it can
 * travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel share a fixed field
 * order. The reader must consume exactly the longs, strings and ints the writer emits, in the same
 * sequence, or every later field shifts.
 */
package vn.fenmelio.velsaren.model.response

import android.os.Parcel
import android.os.Parcelable

data class HistoryMedicalRecordItemModel(
    val medicalRecordId: Long,
    val customerId: Long,
    val title: String?,
    val timeDisplay: String?,
    val diagnoseName: String?,
    val hasPrescription: Boolean?,
    val hasExamination: Boolean?,
    val prescriptionId: Long,
    val mcGroupDisplayId: Long,
    val isRead: Boolean?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(medicalRecordId)
        out.writeLong(customerId)
        out.writeString(title)
        out.writeString(timeDisplay)
        out.writeString(diagnoseName)
        // A nullable Boolean takes one or two ints: a presence flag, then the value only when
        // present. So null writes 0, false writes 1,0 and true writes 1,1.
        if (hasPrescription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasPrescription) 1 else 0)
        }
        if (hasExamination == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasExamination) 1 else 0)
        }
        out.writeLong(prescriptionId)
        out.writeLong(mcGroupDisplayId)
        if (isRead == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRead) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HistoryMedicalRecordItemModel> {
        /**
         * Reads back in the writer's order. Each when consumes the presence int and, for any
         * non-zero flag, one more int, and any non-zero value there becomes true.
         */
        override fun createFromParcel(parcel: Parcel): HistoryMedicalRecordItemModel {
            return HistoryMedicalRecordItemModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readLong(),
                parcel.readLong(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<HistoryMedicalRecordItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
