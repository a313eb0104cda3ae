/*
 * Holds a merchant id and name, which Gson reads from JSON keys of the same names.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class MomoInfo(
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("merchantName") val merchantName: String,
)
