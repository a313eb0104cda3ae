/*
 * Holds one named result value with its quota, its abnormal flag and a type detail id; viewType
 * defaults to 2.
 */
package vn.fenmelio.velsaren.model

data class ValueXN(
    val fieldName: String?,
    val isAbnormal: Boolean,
    val quotaValue: String?,
    val value: String?,
    val mcTypeDetailId: Int,
    val viewType: Int = 2
)
