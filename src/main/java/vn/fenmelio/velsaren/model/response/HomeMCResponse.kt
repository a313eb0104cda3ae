/*
 * Groups the nullable profile, index list, records and history for one home response.
 */
package vn.fenmelio.velsaren.model.response

import vn.fenmelio.velsaren.model.MedicalIndex

data class HomeMCResponse(
    val profile: MCProfile?,
    val items: List<MedicalIndex>?,
    val medicalRecords: List<MedicalRecordV2>?,
    val history: HistoryMedicalRecordModelResult?
)
