/*
 * Holds one product as an immutable value: its Int and Boolean fields can never be null, while
 * every String field, including the display texts, may be null.
 */
package vn.fenmelio.velsaren.model

data class ProductForHealthResponse(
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
