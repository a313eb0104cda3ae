/*
 * Holds a promotion's discount figures, voucher code and mix id as immutable values.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class MarketPromotionResponse(
    val discountAmount: Int,
    val discountType: Int,
    val discountValue: Int,
    val promoMixVoucherCode: String,
    val promotionMixId: Int
)
