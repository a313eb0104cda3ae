package vn.fenmelio.velsaren.view.profile_v2.model

/**
 * General household and personal details shown with a profile; every field is a non-null String.
 */
data class GeneralInfo(
    val householdCode: String,// Mã hộ gia đình
    val relationshipInHousehold: String,// Quan hệ trong hộ gia đình
    val nationality: String,// Quốc tịch
    val ethnic: String,// Dân tộc
    val career: String,// Nghề nghiệp
    val caregiverName: String,// Tên người phụ trách
    val relationshipInCaregiver: String,// Quan hệ với người phụ trách
    val caregiverPhone: String,// Số điện thoại người phụ trách
    val dobplace: String,// Nơi sinh
    val religionName: String,// Tôn giáo
)
