/*
 * Plain immutable holder for one service's product details, prices and order totals. Each numeric
 * field is a non-null Int, while each text field may be null.
 */
package vn.fenmelio.velsaren.model

data class ServiceForHealthResponse(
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
