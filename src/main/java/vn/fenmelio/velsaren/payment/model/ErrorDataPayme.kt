/*
 * Holds an error code and message from JSON, and Gson may leave either one null.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class ErrorDataPayme(
    @SerializedName("code") val code : Int?,
    @SerializedName("message") val message : String?
)
