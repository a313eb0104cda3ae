/*
 * Gson model pairing an order id with its payment fee, both nullable.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class PayooResult(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("paymentFee")
    val paymentFee: Double?
)
