/*
 * Holds two string ids that default to "0", plus a nullable inventory id and status with no
 * default.
 */
package vn.fenmelio.velsaren.model.response

data class ServiceOrderCreateResponse(
    val serviceOrderId: String = "0",
    val orderRequestId: String = "0",
    val customerServiceInventoryId: Int?,
    val orderRequestStatus: String?,
)
