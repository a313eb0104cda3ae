/*
 * Describes a ward by code and name, tied to its district through districtCode.
 */
package vn.fenmelio.velsaren.model

data class Ward(
    val districtCode: String,
    val code: String,
    val name: String
)
