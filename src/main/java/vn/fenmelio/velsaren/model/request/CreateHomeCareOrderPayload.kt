/*
 * Groups order fields; orderRequestId defaults to zero and the voucher code may be null.
 */
package vn.fenmelio.velsaren.model.request

data class CreateHomeCareOrderPayload(
    val productId: Int,
    val customerAddressId: Int,
    val orderRequestId: Int = 0,
    val paymentMethod: String,
    val promoMixVoucherCode: String?
)
