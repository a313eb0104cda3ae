/*
 * A plain wrapper around a list of ItemRecentMedicalRecord; unlike the other models here, it is
 * not Parcelable.
 */
package vn.fenmelio.velsaren.model

data class RecentMedicalRecordResponse(
    val items: List<ItemRecentMedicalRecord>
)
