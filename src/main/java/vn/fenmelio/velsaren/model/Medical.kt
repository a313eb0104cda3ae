/*
 * Holds a person's medical profile values, each one nullable, as a plain data class with no
 * parceling and no custom toString.
 */
package vn.fenmelio.velsaren.model

data class Medical(
    val id: Int?,
    val eyeColor: String?,
    val hairColor: String?,
    val bmi: Double?,
    val weight: Double?,
    val height: Double?,
    val bloodType: String?,
    val allergies: String?,
    val chronicDiseases: String?,
    val injuries: String?,
    val surgeries: String?,
    val familyHistory: String?
)
