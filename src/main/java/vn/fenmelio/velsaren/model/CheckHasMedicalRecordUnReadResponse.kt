package vn.fenmelio.velsaren.model

/** v1/MedicalRecords/un-read: how many records are unread, and the unread ones. */
data class CheckHasMedicalRecordUnReadResponse(
    val totalUnRead: Int?,
    val items: List<ItemMedicalRecordUnRead>?
)
