/*
 * Wraps display groups with visit details and flags for the footer and for service-order creation.
 */
package vn.fenmelio.velsaren.view.medical_record_v3.model

data class SingleMcTypeGroupResponse(
    val doctor: String?,
    val groups: List<GroupSingleMCType>?,
    val hasFooter: Boolean,
    val location: String?,
    val timeDisplay: String?,
    val treatmentDate: String?,
    val canCreateServiceOrder: Boolean
)
