package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A customer's or relative's profile (v1/Customers/profile...), passed between screens as "USER_PROFILE". */
@Parcelize
data class UserProfile(
    val id: Int,
    val name: String?,
    val avatar: String?,
    val phone: String?,
    val contactPhone: String?,
    val email: String?,
    val dob: String?,
    val genderCode: String?,
    val marialStatus: String?,
    val idnumber: String?,
    val idnumberIssueBy: String?,
    val idnumberIssueDate: String?,
    val relationName: String?,
    val sourceRelationCode: String?,
    val reverseRelationCode: String?,
    val totalUnRead: Int?,
    val verifiedData: String?,
    val alcoholConsumption: String?,
    val activityLevel: String?,
    val foodReference: String?,
    val smokingHabits: String?,
    val bmi: Double?,
    val height: Double?,
    val weight: Double?,
    val bloodType: String?,
    val eyeColor: String?,
    val hairColor: String?,
    val allergies: String?,
    val chronicDiseases: String?,
    val injuries: String?,
    val surgeries: String?,
    val familyHistory: String?
) : Parcelable {
    /** A blank profile (id 0, nothing else set): the empty slots of the profile tab's list. */
    constructor() : this(
        0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
