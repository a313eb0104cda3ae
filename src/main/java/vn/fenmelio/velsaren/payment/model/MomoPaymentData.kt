/*
 * Holds a set of payment fields, each nullable, which Gson maps from JSON keys that exactly match
 * the capitalized property names. It is plain data with no Parcel support, so it cannot be placed
 * in a Bundle as it stands.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName

data class MomoPaymentData(
    @SerializedName("PartnerCode") val PartnerCode: String?,
    @SerializedName("PartnerRefId") val PartnerRefId: String?,
    @SerializedName("Amount") val Amount: Long?,
    @SerializedName("CustomerNumber") val CustomerNumber: String?,
    @SerializedName("Token") val Token: String?,
    @SerializedName("Description") val Description: String?,
    @SerializedName("ExtraData") val ExtraData: String?,
    @SerializedName("PartnerName") val PartnerName: String?,
    @SerializedName("PartnerTransId") val PartnerTransId: String?,
    @SerializedName("StoreId") val StoreId: String?,
    @SerializedName("StoreName") val StoreName: String?
)
