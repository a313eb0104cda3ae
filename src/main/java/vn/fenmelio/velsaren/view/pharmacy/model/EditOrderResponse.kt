/*
 * Pairs an order request id with a payment amount, both nullable with null defaults.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class EditOrderResponse(
    val orderRequestId: Int? = null,
    val paymentAmount: Double? = null
)
