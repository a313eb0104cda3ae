/*
 * Holds one retail order history record as an immutable value with identifiers, contact data,
 * dates, amounts, payment and status fields, line items and promotion data. Several values sit
 * beside a String field with a Display suffix, and nothing here keeps each pair consistent.
 */
package vn.fenmelio.velsaren.view.retail.model

/**
 * As a data class, equals, hashCode and copy use every constructor property, including details and
 * promoMix; nullable ones such as details and promoMix must be null-checked.
 */
data class RetailHistoryDetail(
    val id: Int,
    val orderCode: String,
    val orderName: String,
    val customerId: Int,
    val contactName: String,
    val contactPhone: String,
    val fullAddress: String?,
    val requestDate: String,
    val discountType: String,
    val discountAmount: Int,
    val discountAmountDisplay: String,
    val shippingAmount: Int,
    val shippingAmountDisplay: String,
    val totalAmount: Int,
    val totalAmountDisplay: String,
    val promotionCode: String,
    val paymentAmount: Int,
    val paymentAmountDisplay: String,
    val paidAmount: Int,
    val paidAmountDisplay: String,
    val paymentAmountStatus: Boolean,
    val paymentAmountStatusDisplay: String,
    val status: String,
    val statusDisplay: String,
    val note: String,
    val reasonNote: String,
    val requestDateDisplay: String,
    val customerRequestId: Int,
    val type: Int,
    val shipperName: String?,
    val deliveryOrderRequestId: Int,
    val trackingLink: String?,
    val paymentMethod: String,
    val paymentMethodDisplay: String,
    val details: List<RetailOrderItem>?,
    val orderRequestRetailProductCode: String,
    val customerAddressId: Int?,
    val promoMixVoucherCode: String?,
    val showButtonPaymentAction: Boolean?,
    val promoMix: PromoMix?
)
