/*
 * Holds one customer's personal, address, identity-document and relation-code fields as a data
 * class built from constructor values.
 */
package vn.fenmelio.velsaren.model

/**
 * id defaults to 0 yet accepts null; avatar and selected are the only fields that can change after
 * construction.
 */
data class CustomerProfile(
    val id : Int? = 0,
    val name: String,
    val genderCode: String?,
    val addressNo: String?,
    val wardCode: String?,
    val districtCode: String?,
    val provinceCode: String?,
    val email : String?,
    var avatar: String? = null,
    val dob : String?,
    val marialStatus : String?,
    val sourceRelationCode : String?,
    val reverseRelationCode : String?,
    var selected: Boolean = false,
    val contactPhone : String?,
    val idnumber : String?,
    val idnumberIssueDate : String?,
    val idnumberIssueBy : String?
)
