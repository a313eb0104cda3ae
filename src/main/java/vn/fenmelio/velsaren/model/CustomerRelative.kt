/*
 * Holds a relative's basic details; only name is required, other fields default to null.
 */
package vn.fenmelio.velsaren.model

data class CustomerRelative (
    val avatar: String? = null,
    val name: String,
    val genderCode: String? = null,
    val dob: String? = null,
    val bloodType: String? = null,
    val sourceRelationCode: String? = null,
    val reverseRelationCode : String? = null
)
