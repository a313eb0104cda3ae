/*
 * Gson model of a payment result, keyed by the property names; only status is non-nullable.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transId")
    val transId: String?
)
