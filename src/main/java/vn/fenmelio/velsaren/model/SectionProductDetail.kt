/*
 * Immutable record pairing a priority and four integer ids with an optional title, description URL
 * and keyword screen, plus a required screenName.
 */
package vn.fenmelio.velsaren.model

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

data class SectionProductDetail(
    val priority: Int,
    val screenHomeSectionId: Int,
    val screenHomeSectionItemId: Int,
    val screenHomeSectionProductId: Int,
    val screenKeyword: ServiceScreen?,
    val itemTitle: String?,
    val screenName: ServiceScreen,
    val urlDescription: String?,
    val serviceScreenId: Int
)
