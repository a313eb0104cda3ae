/*
 * Request body pairing an order request id with an address id.
 */
package vn.fenmelio.velsaren.model

data class RequestSubmitReorderMedical(
    val orderRequestId: Int,
    val addressId: Int

)
