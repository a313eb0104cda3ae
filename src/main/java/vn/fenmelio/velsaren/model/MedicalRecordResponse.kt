package vn.fenmelio.velsaren.model

/** v1/MedicalRecords/v2/medicalRecordDetail/{id}: the record, its groups and its media (also rebuilt from the local store). */
data class MedicalRecordResponse(
    val detail: MedicalRecordDetail?,
    val groups: List<RecordGroup>?,
    val medias: List<Media>?
)
