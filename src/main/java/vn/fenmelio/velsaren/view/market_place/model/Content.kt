/*
 * Plain value holder for a named group entry with an optional screen; both integer ids default to
 * -1 when omitted.
 */
package vn.fenmelio.velsaren.view.market_place.model

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

data class Content(
    val groupCode: String?,
    val groupName: String?,
    val name: String?,
    val supplierUserMappingId: Int = -1,
    val screenName: ServiceScreen?,
    val serviceScreenId: Int = -1
)
