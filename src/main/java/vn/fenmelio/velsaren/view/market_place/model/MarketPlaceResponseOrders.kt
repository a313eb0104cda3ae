/*
 * Holds the result of an order: order and object codes, the request id and the service ids it
 * produced.
 */
package vn.fenmelio.velsaren.view.market_place.model

/**
 * No field has a default or accepts null, and mkServiceInvIds may hold any number of ids,
 * including none.
 */
data class   MarketPlaceResponseOrders(
                                          val mkServiceInvIds: List<Int>,
                                          val objectCode: String,
                                          val orderCode: String,
                                          val orderRequestId: Int
)
