/*
 * Holds one profile record as immutable values: text fields may be null, while id, rating and both
 * flags always carry a value; data class equality compares every field.
 */
package vn.fenmelio.velsaren.model

data class Profile(
    val address: String?,
    val avatar: String?,
    val birthday: String?,
    val code: String?,
    val createdBy: String?,
    val createdDate: String?,
    val email: String?,
    val genderCode: String?,
    val groupCode: String?,
    val id: Int,
    val identityBy: String?,
    val identityIssuedDate: String?,
    val identityNumber: String?,
    val introduction: String?,
    val isAutoNofication: Boolean,
    val name: String?,
    val password: String?,
    val passwordChangeRequired: Boolean,
    val phone: String?,
    val rating: Int,
    val statusCode: String?,
    val updatedBy: String?,
    val updatedDate: String?
)
