/*
 * Pairs a required payment method with an optional voucher code.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class PaymentMethodRequest (
    val paymentMethod: String,
    val promoMixVoucherCode: String?
)
