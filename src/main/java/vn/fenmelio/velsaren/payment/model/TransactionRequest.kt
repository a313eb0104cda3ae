/*
 * Holds the body of a payment transaction request as a Gson-mapped data class, with each property
 * bound to its JSON key by @SerializedName. The first seven properties must be passed when it is
 * built, and the rest take defaults.
 */
package vn.fenmelio.velsaren.payment.model

import com.google.gson.annotations.SerializedName
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData

/**
 * Only dorviNorServiceId and promoMixVoucherCode are var, so they can be reassigned after
 * construction. They default to 0 and an empty string, not null.
 */
data class TransactionRequest(
    @SerializedName("gatewaySourceCode")
    val gatewaySourceCode: String?,

    @SerializedName("transactionType")
    val transactionType: String?,

    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("transactionCode")
    val transactionCode: String?,

    @SerializedName("transactionMessage")
    val transactionMessage: String?,

    @SerializedName("moMoResult")
    val moMoResult: MomoResult?,

    @SerializedName("payooResult")
    val payooResult: PayooResult?=null,

    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,

    @SerializedName("objectSourceType")
    val objectSourceType: String? = null,

    @SerializedName("objectSourceId")
    val objectSourceId : Int? = null,

    @SerializedName("dorviNorServiceId")
    var dorviNorServiceId: Int? = 0,

    @SerializedName("promoMixVoucherCode")
    var promoMixVoucherCode: String? = "",

    @SerializedName("verifyData")
    val verifyData: VerifyData? = null
)
