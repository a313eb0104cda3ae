package vn.fenmelio.velsaren.view.medical_record_v3.model

import vn.fenmelio.velsaren.model.Media

/**
 * v1/MedicalRecords/group-mctype (ApiService.getGroupMcTypes): one examination session, its
 * result groups (each opened by McGroupDisplayId), its first prescription items and its media.
 */
data class FullMedicalRecordMcType(
    val id: Int? = null,
    val customerId: Int? = null,
    val doctor: String? = null,
    val location: String? = null,
    val timeDisplay: String? = null,
    val diagnose: String? = null,
    val conclude: String? = null,
    val prescriptionId: Int? = null,
    val topNPrescriptionItem: List<String>? = null,
    val groups: List<MedicalRecordGroupMcTypeItem>? = null,
    val medias: ArrayList<Media>? = null
)
