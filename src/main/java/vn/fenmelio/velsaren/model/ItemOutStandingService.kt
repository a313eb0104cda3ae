package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

/**
 * Combines a target ServiceScreen and serviceScreenId with the texts and images for its Home entry
 * and its detail screen; every text and URL may be null.
 */
data class ItemOutStandingService(
    val screenHomeSectionItemId: Int, //ID của Item
    val itemScreenName: ServiceScreen,
    val itemTitle: String?,
    val itemShortDescription: String?,
    val itemDescription: String?,

    val itemUrlIconHome: String?,       //Icon hiển thị tại Home
    val itemURLIconDetail: String?,     //Icon hiển thị tại màn hình chi tiết
    val itemURLImageDetail: String?,    //Ảnh hiển thị tại màn hình chi tiết
    val itemScreenKeyword: String?,
    val serviceScreenId: Int
)
