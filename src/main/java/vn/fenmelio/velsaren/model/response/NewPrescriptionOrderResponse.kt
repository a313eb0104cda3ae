/*
 * Holds an order request id, payment amount and status, each nullable with no default.
 */
package vn.fenmelio.velsaren.model.response

data class NewPrescriptionOrderResponse(
    val orderRequestId: Int?,
    val paymentAmount: Long?,
    val orderRequestStatus: String?
)
