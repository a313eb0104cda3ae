/*
 * Describes one item in a home section: its ids, the ServiceScreen, keyword and screen id tied to
 * it, and optional texts and image links.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

data class SectionItem(
    val itemDescription: String?,
    val screenHomeSectionId: Int,
    val screenHomeSectionItemId: Int,
    val itemScreenKeyword: String,
    val itemScreenName: ServiceScreen,
    val serviceScreenId: Int,
    val itemShortDescription: String?,
    val itemTitle: String?,
    val itemURLIconDetail: String?,
    val itemURLImageDetail: String?
)
