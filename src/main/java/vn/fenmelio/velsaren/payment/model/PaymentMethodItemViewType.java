/*
 * Kinds of list row; each Companion factory of ItemViewInfoPaymentMethod picks one.
 */
package vn.fenmelio.velsaren.payment.model;

public enum PaymentMethodItemViewType {
    PAYMENT_METHOD,
    PAYMENT_METHOD_TYPE_2,
    TITLE,
    PAYMENT_METHOD_TYPE_PAYME_WALLET
}
