/*
 * Wraps one promotion in a nullable field, so the detail can be absent.
 */
package vn.fenmelio.velsaren.view.promotion.model

data class ItemDetailPromotion(
    val promoMix: ItemPromotion?
)
