/*
 * Holds one recent medical record entry; with no arguments, both ids are -1, strings null and
 * isRead false.
 */
package vn.fenmelio.velsaren.model

data class ItemRecentMedicalRecord(
    val avatar: String? = null,
    val customerId: Long = -1,
    val lastUpdatedDate: String? = null,
    val lastUpdatedDateDisplay: String? = null,
    val location: String? = null,
    val medicalRecordId: Int = -1,
	val name: String? = null,
    val isRead: Boolean? = false,
)
