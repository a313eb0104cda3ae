/*
 * Holds a product order request; an omitted voucher defaults to null and an omitted aihLinkId to
 * -1.
 */
package vn.fenmelio.velsaren.model

data class BookingOrderProductRequest(
    val customerAddressId: Int?,
    val orderRequestId: Int?,
    val items: List<ItemProduct>,
    val paymentMethod: String?,
    val promoMixVoucherCode: String? = null,
    val aihLinkId: Int? = -1,
)
