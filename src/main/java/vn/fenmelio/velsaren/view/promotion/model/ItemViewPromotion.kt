/*
 * Holds display-ready promotion fields, where only expirationDate and status may be null.
 */
package vn.fenmelio.velsaren.view.promotion.model

data class ItemViewPromotion(
    val expirationDate: String?,
    val image: String,
    val title: String,
    val subTitle: String,
    val useToDate: String,
    val status: String?,
    val id: Int
)
