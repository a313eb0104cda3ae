/*
 * Holds a customer's profile fields; only avatar and dob can be reassigned after creation.
 */
package vn.fenmelio.velsaren.model.response

data class MCProfile(
    val customerId: Int,
    val name: String?,
    val genderDisplay: String?,
    val yearOfBirth: String?,
    var avatar: String?,
    var dob: String?
)
