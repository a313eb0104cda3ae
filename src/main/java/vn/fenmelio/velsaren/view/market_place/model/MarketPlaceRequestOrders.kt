/*
 * Describes one order request: product, property, payment amount and method, quantity, voucher
 * code and link ids.
 */
package vn.fenmelio.velsaren.view.market_place.model

/**
 * Only affiUserMappingId has no default and must be passed; qty defaults to 1, offActive to true,
 * and orderRequestId to -1.
 */
data class   MarketPlaceRequestOrders(
        val productId: Int?=-1,
        val propertyCode: String? = "",
        val paymentAmount:Int?=0,
        val qty: Int = 1,
        val promoMixVoucherCode: String = "",
        val paymentMethodCode: String = "",
        val orderRequestId: Int = -1,
        val offActive: Boolean = true,
        val affiUserMappingId: Int,
        val aihLinkId: Int?=-1
)
