/*
 * Carries one product's prices, order count and descriptive text, with integer amounts and
 * nullable display strings held side by side.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class ItemSupplier(
    val basePrice: Int,
    val basePriceDisplay: String?,
    val isTrial: Boolean,
    val maxPrice: Int,
    val minPrice: Int,
    val minPriceDisplay: String?,
    val price: Int,
    val priceDisplay: String?,
    val productCode: String?,
    val productDescription: String?,
    val productId: Int,
    val productImage: String?,
    val productName: String?,
    val rangePrice: String?,
    val targetObjectDescription: String?,
    val totalOrder: Int,
    val totalOrderDisplay: String?
)
