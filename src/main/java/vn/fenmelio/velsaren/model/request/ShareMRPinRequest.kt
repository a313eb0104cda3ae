/*
 * Pairs a consulting request id with a pin code held as a string.
 */
package vn.fenmelio.velsaren.model.request

data class ShareMRPinRequest(
    val consultingRequestId: Int,
    val pinCode: String
)
