/*
 * Holds one page of supplier items with their count and paging position, plus the supplier's
 * profile texts, collaborator identifiers, online state and rating totals.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

/**
 * Paging fields, items and state are required, while every profile, collaborator and rating field
 * is nullable, so readers must handle absent values.
 */
data class ObjectDataSuppliersResponse(
        val count: Int,
        val items: List<ItemSupplier>,
        val pageIndex: Int,
        val pageSize: Int,
        val supplierAvatar: String?,
        val supplierIntro: String?,
        val supplierName: String?,
        val supplierShortIntro: String?,
        val collaboratorId: Int?,
        val collaboratorCode: String?,
        val milatroUserId: String?,
        val state: stateOnline,
        val avgRating: Double?,
        val totalRating: Int?
)
