/*
 * Plain value holder where only isRead is required; every other field may be null.
 */
package vn.fenmelio.velsaren.model

data class ItemMedicalRecordUnRead(
    val buttonText: String?,
    val customerId: Int?,
    val isRead: Boolean,
    val medicalRecordId: Int?,
    val screenName: String?,
    val serviceScreenId: Int?,
    val subTitle: String?,
    val title: String?
)
