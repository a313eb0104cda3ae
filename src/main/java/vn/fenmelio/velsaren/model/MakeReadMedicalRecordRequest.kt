/*
 * Carries one required medicalRecordId; unlike ItemRecentMedicalRecord, it has no -1 default.
 */
package vn.fenmelio.velsaren.model

data class MakeReadMedicalRecordRequest(
    val medicalRecordId: Int,
)
