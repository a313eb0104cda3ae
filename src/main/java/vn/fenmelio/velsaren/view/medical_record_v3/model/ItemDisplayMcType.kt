/*
 * Describes one displayed result field; every property has a default, so callers can pass any
 * subset by name.
 */
package vn.fenmelio.velsaren.view.medical_record_v3.model

data class ItemDisplayMcType(
    val fieldName: String? = null,
    val iconUrl: String? = null,
    val isAbnormal: Boolean? = null,
    val mcTypeDetailId: Int? = null,
    val quotaValue: String? = null,
    val unitCode: String? = null,
    val value: String? = null,
    val subHeader: String? = null,
    val viewType: Int = 2,
    val colorBackGround: String = "white",
)
