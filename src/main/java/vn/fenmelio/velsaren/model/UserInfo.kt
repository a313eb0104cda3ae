/*
 * Holds one user's profile, health, location, device and app details as a plain value with no
 * behaviour of its own.
 */
package vn.fenmelio.velsaren.model

/**
 * Every property is nullable except lat and long, so each instance must be built with coordinates.
 * Height is a number, while weight and bmi are strings. As a data class, its equality, hashing,
 * copy and toString cover all of its properties.
 */
data class UserInfo(
    val activityLevel: String?,
    val addressNo: String?,
    val alcoholConsumption: String?,
    val allergies: String?,
    val avatar: String?,
    val bloodType: String?,
    val bmi: String?,
    val chronicDiseases: String?,
    val countryCode: String?,
    val deviceId: String?,
    val deviceName: String?,
    val districtCode: String?,
    val dob: String?,
    val email: String?,
    val eyeColor: String?,
    val foodReference: String?,
    val genderCode: String?,
    val hairColor: String?,
    val height: Double?,
    val id: String?,
    val injuries: String?,
    val key: String?,
    val lang: String?,
    val lat: Double,
    val long: Double,
    val marialStatus: String?,
    val name: String?,
    val phone: String?,
    val platform: String?,
    val provinceCode: String?,
    val smokingHabits: String?,
    val surgeries: String?,
    val tokenFireBase: String?,
    val uid: String?,
    val versionApp: String?,
    val versionPlatform: String?,
    val wardCode: String?,
    val weight: String?,
    val refCodeId: Int?,
    val aihLinkId: Int?,
)
