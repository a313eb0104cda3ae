/*
 * Holds the gateway amount and transaction code Gson parses from a response.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class TransactionCodeResponse(
    @SerializedName("amountSendPaymentGateway") val amountSendPaymentGateway: Double,
    @SerializedName("transactionCode") val transactionCode: String
)
