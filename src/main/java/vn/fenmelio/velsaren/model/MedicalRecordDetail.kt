/*
 * Models one entry of a medical record, made Parcelable by hand rather than through Parcelize.
 * toString renders every property through JsonHelper.build. writeToParcel and CREATOR must handle
 * the fields in the same sequence, because a Parcel is read back positionally. The nullable status
 * is the only field stored as a presence flag plus a value.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonHelper

@Keep
data class MedicalRecordDetail(
    val content: String?,
    val doctor: String?,
    val id: Int,
    val location: String?,
    val mcTypeCode: String?,
    val mcTypeDisplayName: String?,
    val mcTypeId: Int,
    val mcTypeName: String?,
    val medicalDomain: String?,
    val suggestion: String?,
    val treatmentDate: String?,
    val status: Int?,
    val healthType: String?,
    val statusDisplay: String?,
    val resultDisplay: String?,
    val treatmentDateDisplay: String?,
) : Parcelable {
    /**
     * Replaces the data-class toString and passes all 16 properties to put, value first, then a
     * key spelled like the property name.
     */
    override fun toString() = JsonHelper.build {
        put(content, "content")
        put(doctor, "doctor")
        put(id, "id")
        put(location, "location")
        put(mcTypeCode, "mcTypeCode")
        put(mcTypeDisplayName, "mcTypeDisplayName")
        put(mcTypeId, "mcTypeId")
        put(mcTypeName, "mcTypeName")
        put(medicalDomain, "medicalDomain")
        put(suggestion, "suggestion")
        put(treatmentDate, "treatmentDate")
        put(status, "status")
        put(healthType, "healthType")
        put(statusDisplay, "statusDisplay")
        put(resultDisplay, "resultDisplay")
        put(treatmentDateDisplay, "treatmentDateDisplay")
    }.toString()

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel, so adding, removing or
     * reordering a field means changing both places. Otherwise every later field is read from the
     * wrong offset.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.content)
        out.writeString(this.doctor)
        out.writeInt(this.id)
        out.writeString(this.location)
        out.writeString(this.mcTypeCode)
        out.writeString(this.mcTypeDisplayName)
        out.writeInt(this.mcTypeId)
        out.writeString(this.mcTypeName)
        out.writeString(this.medicalDomain)
        out.writeString(this.suggestion)
        out.writeString(this.treatmentDate)
        // Nullable status: presence flag followed by the value
        if (this.status == null) {
            // A flag of 0 marks null, and no value follows it.
            out.writeInt(0)
        } else {
            // A flag of 1 is followed by the value, so a status of 3 is written as the ints 1 and
            // 3.
            out.writeInt(1)
            out.writeInt(this.status)
        }
        out.writeString(this.healthType)
        out.writeString(this.statusDisplay)
        out.writeString(this.resultDisplay)
        out.writeString(this.treatmentDateDisplay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalRecordDetail> =
            object : Parcelable.Creator<MedicalRecordDetail> {
                // Named arguments are evaluated in the order written, and each read advances the
                // parcel, so this list must mirror writeToParcel's order exactly.
                override fun createFromParcel(parcel: Parcel): MedicalRecordDetail {
                    return MedicalRecordDetail(
                        content = parcel.readString(),
                        doctor = parcel.readString(),
                        id = parcel.readInt(),
                        location = parcel.readString(),
                        mcTypeCode = parcel.readString(),
                        mcTypeDisplayName = parcel.readString(),
                        mcTypeId = parcel.readInt(),
                        mcTypeName = parcel.readString(),
                        medicalDomain = parcel.readString(),
                        suggestion = parcel.readString(),
                        treatmentDate = parcel.readString(),
                        status = if (parcel.readInt() == 0) {
                            // A zero flag means no status value was written, so nothing more is
                            // read for it.
                            null
                        } else {
                            // A nonzero flag means the next int is the status itself.
                            parcel.readInt()
                        },
                        healthType = parcel.readString(),
                        statusDisplay = parcel.readString(),
                        resultDisplay = parcel.readString(),
                        treatmentDateDisplay = parcel.readString(),
                    )
                }

                // Supplies correctly typed arrays when a Parcel reads or writes arrays of these
                // entries.
                override fun newArray(size: Int): Array<MedicalRecordDetail?> =
                    arrayOfNulls(size)
            }
    }
}
