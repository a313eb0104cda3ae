/*
 * Holds one coded, named group of display items; every property is nullable.
 */
package vn.fenmelio.velsaren.view.medical_record_v3.model

data class GroupSingleMCType(
    val items: List<ItemDisplayMcType>?,
    val mcGroupDisplayCode: String?,
    val mcGroupDisplayName: String?
)
