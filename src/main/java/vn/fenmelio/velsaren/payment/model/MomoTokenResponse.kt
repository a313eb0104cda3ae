/*
 * Holds a token and a phone number that Gson decodes from JSON.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class MomoTokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("phone") val phone: String
)
