/*
 * Holds a doctor's profile. Rating, collaboratorAcademicGroupId and level are var, so they can
 * change after the profile is created.
 */
package vn.fenmelio.velsaren.model.doctor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties, so all of them
 * are written and restored.
 */
@Parcelize
data class DoctorProfile(
    val id: Int,
    val code: String,
    val name: String,
    val nameDisplay: String?,
    val phone: String,
    val email: String?,
    val genderCode: String = "Male",
    val avatar: String?,
    val introduction: String?,
    val academicAcronym: String?,
    val groupCode: String?,
    val statusCode: String?,
    var rating: Int,
    val address: String?,
    val consultingGroupType: String?,
    val licenseCode: String?,
    var collaboratorAcademicGroupId: Int?,
    val countryCode: String?,
    var level: Int?,
    val isAiHpartner: Boolean
) : Parcelable
