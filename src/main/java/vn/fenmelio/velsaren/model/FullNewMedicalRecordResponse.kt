/*
 * Carries one medical record, with its diagnosis, prescription, summaries, suggestions and media,
 * and moves it across Android Parcels by hand. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Nullable numbers, booleans and nested lists are preceded by an int flag: 0 for null, 1
 * for present. Strings and the string list use the Parcel's own encoding. Nested lists are rebuilt
 * by readListOrNull with each item type's creator.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import vn.fenmelio.velsaren.view.pharmacy.model.Prescription
import kotlinx.parcelize.parcelableCreator

/**
 * createFromParcel passes its read values positionally into this constructor. Adding or moving a
 * field therefore means editing this list, the reader and the writer in step.
 */
data class FullNewMedicalRecordResponse(
    val conclude: String?,
    val diagnose: String?,
    val doctor: String?,
    val collaboratorCode: String?,
    val id: Int?,
    val location: String?,
    val mcDate: String?,
    val medicalRecordDetails: List<MedicalRecordDetail>?,
    val prescriptionItems: List<Prescription>?,
    val prescriptionNote: String?,
    val suggestion: String?,
    val summaryList: List<Summary>?,
    val symptom: String?,
    val topNPrescriptionItem: List<String>?,
    val suggestions: List<Suggestion>?,
    val mcDateDisplay: String?,
    val symptomNote: String?,
    val subdiagnose:String?,
    val status: String?,
    val healthType: String?,
    val statusDisplay: String?,
    val resultDisplay: String?,
    val treatmentDate: String?,
    val treatmentDateDisplay: String?,
    val prescriptionId: Int?,
    val canCreateServiceOrder: Boolean? = null,
    val canCreatePrescription: Boolean? = null,
    val medias: ArrayList<Media>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullNewMedicalRecordResponse> {
            // Each read consumes the next value in exactly the order writeToParcel produced it. In
            // each conditional the flag is read first. For example, id = 7 is written as 1 then 7,
            // so the first readInt gives 1 and the second gives 7, while a null id is a lone 0.
            override fun createFromParcel(`in`: Parcel): FullNewMedicalRecordResponse {
                return FullNewMedicalRecordResponse(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    readListOrNull(`in`, MedicalRecordDetail.CREATOR),
                    readListOrNull(`in`, parcelableCreator<Prescription>()),
                    `in`.readString(),
                    `in`.readString(),
                    readListOrNull(`in`, Summary.CREATOR),
                    `in`.readString(),
                    `in`.createStringArrayList(),
                    readListOrNull(`in`, Suggestion.CREATOR),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    readListOrNull(`in`, Media.CREATOR)
                )
            }

            // Called by the framework for typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<FullNewMedicalRecordResponse?> {
                return arrayOfNulls(size)
            }
        }

        // A leading 0 marks a null list; otherwise the size and the items follow.
        private fun <T> readListOrNull(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
            if (parcel.readInt() == 0)
                return null
            // The size is only present after a nonzero flag, matching the writer's layout of 1,
            // then the size, then the items.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            var i = 0
            while (i != size) {
                // Each item is created from the same parcel and consumes exactly what its own
                // writeToParcel wrote, so the next field starts right after the last item.
                list.add(creator.createFromParcel(parcel))
                i++
            }
            return list
        }
    }

    /**
     * Returns 0, reporting no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conclude)
        out.writeString(diagnose)
        out.writeString(doctor)
        out.writeString(collaboratorCode)
        // A null id writes a single 0; otherwise 1 then the value, which the reader's first
        // readInt tests.
        if (id == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(location)
        out.writeString(mcDate)
        // Lists follow the layout readListOrNull expects: 0 for null, or 1, the size, then each
        // item written in place. For example, two details give 1, 2, detail, detail. The flags
        // argument is passed on unchanged to each item.
        if (medicalRecordDetails == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(medicalRecordDetails.size)
            medicalRecordDetails.forEach { recordDetail ->
                recordDetail.writeToParcel(out, flags)
            }
        }
        if (prescriptionItems == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(prescriptionItems.size)
            prescriptionItems.forEach { prescription ->
                prescription.writeToParcel(out, flags)
            }
        }
        out.writeString(prescriptionNote)
        out.writeString(suggestion)
        if (summaryList == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(summaryList.size)
            summaryList.forEach { summary ->
                summary.writeToParcel(out, flags)
            }
        }
        out.writeString(symptom)
        // Uses the Parcel's own string-list format with no separate flag, paired with
        // createStringArrayList in the reader.
        out.writeStringList(topNPrescriptionItem)
        if (suggestions == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(suggestions.size)
            suggestions.forEach { suggestion ->
                suggestion.writeToParcel(out, flags)
            }
        }
        out.writeString(mcDateDisplay)
        out.writeString(symptomNote)
        out.writeString(subdiagnose)
        out.writeString(status)
        out.writeString(healthType)
        out.writeString(statusDisplay)
        out.writeString(resultDisplay)
        out.writeString(treatmentDate)
        out.writeString(treatmentDateDisplay)
        if (prescriptionId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(prescriptionId)
        }
        // A present boolean takes two ints: 1 as the flag, then 1 for true or 0 for false. The
        // reader turns that second int into true when it is nonzero, so true round-trips as 1, 1
        // and false as 1, 0.
        if (canCreateServiceOrder == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (canCreateServiceOrder) 1 else 0)
        }
        if (canCreatePrescription == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (canCreatePrescription) 1 else 0)
        }
        // medias is last in both the writer and the reader, so a new field must go in the same
        // position on both sides.
        if (medias == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(medias.size)
            medias.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
