/*
 * Pairs an invId with an orderId as plain integer values.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class CallBackPaymentData(
    val invId: Int,
    val orderId: Int
)
