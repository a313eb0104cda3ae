/*
 * Holds a payment result that Gson builds from JSON, with each field taken from the key named in
 * its annotation. Every field except confirm can be null.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class MomoResult(
    @SerializedName("partnerCode") val partnerCode: String?,
    @SerializedName("partnerRefId") val partnerRefId: String?,
    @SerializedName("confirm") val confirm: Boolean,
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("moMoTransId") val moMoTransId: String?,
    @SerializedName("customerNumber") val customerNumber: String?,
    @SerializedName("description") val description: String?
)
