/*
 * Wraps a list of promotions, and the list itself may be null rather than empty.
 */
package vn.fenmelio.velsaren.view.promotion.model

data class PromotionResponse(
    val items: List<ItemPromotion>?
)
