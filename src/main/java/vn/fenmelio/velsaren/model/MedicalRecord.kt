/*
 * Holds one medical record with its detail entries, prescription items and optional summaries,
 * passed between Android components as a Parcelable whose parcel code Parcelize generates, with
 * @Keep preserving the class from shrinking.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MedicalRecord(
    val conclude: String? = null,
    val diagnose: String? = null,
    val doctor: String? = null,
    val id: Int,
    val location: String? = null,
    val mcDate: String? = null,
    val medicalRecordDetails: List<MedicalRecordDetail>,
    val prescriptionItems: List<PrescriptionItem>,
    val prescriptionNote: String? = null,
    val suggestion: String? = null,
    val symptom: String? = null,
    val summaryList: List<Summary>?,
) : Parcelable
