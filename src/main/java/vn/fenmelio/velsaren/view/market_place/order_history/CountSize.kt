/*
 * Holds four integer counts, one per order status.
 */
package vn.fenmelio.velsaren.view.market_place.order_history

data class CountSize(
    val pending: Int,
    val new: Int,
    val finish: Int,
    val cancel: Int
)
