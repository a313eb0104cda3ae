/*
 * Immutable value holder for one dependent's profile, in which only id and name are never null.
 */
package vn.fenmelio.velsaren.model

data class DependentItem(
    val avatar: String?,
    val dob: String?,
    val genderCode: String?,
    val id: String,
    val name: String,
    val relationName: String?,
    val bloodType: String?,
    val sourceRelationCode: String?,
    val reverseRelationCode: String?,
)
