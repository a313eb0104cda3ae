/*
 * Summarises one group's identity and whether it has an examination or a result.
 */
package vn.fenmelio.velsaren.view.medical_record_v3.model

data class MedicalRecordGroupMcTypeItem(
    val hasExamination: Boolean,
    val hasResult: Boolean,
    val mcGroupDisplay: String?,
    val mcGroupDisplayCode: String?,
    val mcGroupDisplayId: Long?
)
