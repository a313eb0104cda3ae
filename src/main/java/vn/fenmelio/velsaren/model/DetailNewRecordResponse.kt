/*
 * Bundles a record's full detail and groups, which are required, with media, summaries and
 * prescription data that may each be null.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.view.pharmacy.model.Prescription

data class DetailNewRecordResponse(
    val detail: FullNewMedicalRecordResponse,
    val groups: List<GroupXN>,
    val medias: List<Media>?,
    val medicalRecordDetails: List<MedicalRecordDetail>?,
    val summaryList: List<Summary>?,
    val prescriptionNote: String?,
    val prescriptionItems: List<Prescription>?,
    val topNPrescriptionItem: List<String>?
)
