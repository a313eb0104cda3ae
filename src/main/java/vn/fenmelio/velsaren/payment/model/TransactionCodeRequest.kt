package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData

/**
 * Gson omits null fields by default, so the null defaults leave those keys out of the JSON, while
 * dorviNorServiceId and promoMixVoucherCode are sent as 0 and "" unless set.
 */
data class TransactionCodeRequest(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("transactionType") val transactionType: String?,
    @SerializedName("gatewaySourceCode") val gatewaySourceCode: String?,
    @SerializedName("paymentMethod") val paymentMethod: String?,
    @SerializedName("clientId") val clientId: Int? = null,
    @SerializedName("branchId") val branchId: Int? = null,
    @SerializedName("objectSourceId") val objectSourceId: Int?,
    @SerializedName("objectSourceType") var objectSourceType: String?,
    @SerializedName("dorviNorServiceId") val dorviNorServiceId: Int? = 0,
    @SerializedName("promoMixVoucherCode") val promoMixVoucherCode: String? = "",
    @SerializedName("screenName") val screenName: String? = null,
    @SerializedName("flowName") val flowName: String? = null,
    @SerializedName("verifyData") val verifyData: VerifyData? = null,

)
