/*
 * Pairs a non-null order request id with its status string.
 */
package vn.fenmelio.velsaren.model

data class BookingOrderProductResponse(val orderRequestId: Int, val orderRequestStatus: String)
