/*
 * Holds voucher discount results that Gson reads from JSON; unlike the request models, it is not
 * Parcelable.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and any key
 * missing from the JSON leaves its field null; only promoMixVoucherCode can be reassigned.
 */
data class VoucherResponse(

    @SerializedName("promoMixVoucherCode")
    var promoMixVoucherCode: String? = null,

    @SerializedName("discountAmount")
    val discountAmount: Double? = null,

    @SerializedName("discountType")
    val discountType: Int? = null,

    @SerializedName("discountValue")
    val discountValue: Double? = null,

    @SerializedName("discountAmountDisplay")
    val discountAmountDisplay: String? = null,

    @SerializedName("listServiceQty")
    val listServiceQty: List<ListServiceQty>? = null
)
