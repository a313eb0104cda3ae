/*
 * Lists the payment-option identifiers that Gson reads from and writes to JSON. Each annotated
 * constant uses its own name as its JSON value.
 */
package vn.fenmelio.velsaren.payment.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentOptionMethodByFeature {
    /**
     * Renaming a constant keeps its JSON name as long as the annotation value stays the same.
     */
    @SerializedName("PAYMENT_OPTION_DEFAULT")
    PAYMENT_OPTION_DEFAULT,
    @SerializedName("PAYMENT_OPTION_MARKET_PLACE")
    PAYMENT_OPTION_MARKET_PLACE,
    @SerializedName("PAYMENT_OPTION_CALL_INSTANT")
    PAYMENT_OPTION_CALL_INSTANT,
    @SerializedName("PAYMENT_OPTION_MEDICAL_DELIVERY")
    PAYMENT_OPTION_MEDICAL_DELIVERY,
    @SerializedName("PAYMENT_OPTION_MARKET_ORDER")
    PAYMENT_OPTION_MARKET_ORDER,
    @SerializedName("PAYMENT_OPTION_TAKING_SAMPLE")
    PAYMENT_OPTION_TAKING_SAMPLE,
    @SerializedName("PAYMENT_OPTION_TAKING_SAMPLE_B2B")
    PAYMENT_OPTION_TAKING_SAMPLE_B2B,
    @SerializedName("PAYMENT_OPTION_HOME_CARE")
    PAYMENT_OPTION_HOME_CARE,
    @SerializedName("PAYMENT_OPTION_TOP_UP")
    PAYMENT_OPTION_TOP_UP,
    @SerializedName("PAYMENT_OPTION_PAY_BY_QRCODE")
    PAYMENT_OPTION_PAY_BY_QRCODE,
    @SerializedName("PROVIDER_CREATE_ORDER_PHARMACY_DELIVERY")
    PROVIDER_CREATE_ORDER_PHARMACY_DELIVERY,
    @SerializedName("PAYMENT_OPTION_DETAIL_MKPRODUCT")
    PAYMENT_OPTION_DETAIL_MKPRODUCT,
    NONE
}
