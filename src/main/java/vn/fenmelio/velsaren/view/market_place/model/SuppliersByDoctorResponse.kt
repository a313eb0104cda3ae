/*
 * One page of a supplier's products plus that supplier's profile; items may hold null entries.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class SuppliersByDoctorResponse(
    val count: Int,
    val items: List<ItemProduct ?>,
    val pageIndex: Int,
    val pageSize: Int,
    val supplierAvatar: String?,
    val supplierIntro: String?,
    val supplierName: String?,
    val supplierShortIntro: String?
)
