/*
 * One option's integer base price, discount and price, each with a nullable display string, plus
 * code, name and description.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class Property(
    val basePrice: Int,
    val basePriceDisplay: String?,
    val description: String?,
    val discountValue: Int,
    val discountValueDisplay: String?,
    val mkPropertyCode: String?,
    val price: Int,
    val priceDisplay: String?,
    val propertyName: String?
)
