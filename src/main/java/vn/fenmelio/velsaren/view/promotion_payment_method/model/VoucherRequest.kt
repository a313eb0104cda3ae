/*
 * Bundles product items, payment and shipping totals, the business type and an optional VerifyData
 * into one request object that Gson serializes and that is also Parcelable.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * increaseUsedQty is true unless the caller passes false; shippingAmount and verifyData may be
 * null.
 */
@Parcelize
data class VoucherRequest(
    @SerializedName("objectProduct")
    val objectProduct: List<PromoMixObjectProductItem>,
    @SerializedName("totalPaymentAmount")
    val totalPaymentAmount: Int,
    @SerializedName("shippingAmount")
    val shippingAmount: Int?,
    @SerializedName("businessTypeCode")
    val businessTypeCode: String,
    @SerializedName("increaseUsedQty")
    val increaseUsedQty: Boolean = true,
    @SerializedName("verifyData")
    val verifyData: VerifyData?
) : Parcelable
