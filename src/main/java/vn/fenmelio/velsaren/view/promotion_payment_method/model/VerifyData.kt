/*
 * Holds a payment context (business type, payment method, amount, service ids, domain type ids and
 * per-service quantities) that Gson maps to JSON under the listed keys and that can travel in
 * Android bundles as a Parcelable.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only totalAmount is a var and can be changed after construction; both id lists are non-null in
 * Kotlin, while listServiceQty may be null.
 */
@Parcelize
data class VerifyData(
    @SerializedName("businessTypeCode")
    val businessTypeCode: String?,
    @SerializedName("paymentMethodCode")
    val paymentMethodCode: String?,
    @SerializedName("totalAmount")
    var totalAmount: Int?,
    @SerializedName("supplierUserMappingId")
    val supplierUserMappingId: Int?,
    @SerializedName("serviceIds")
    val serviceIds: List<Int>,
    @SerializedName("medicalDomainTypeIds")
    val medicalDomainTypeIds: List<Int>,
    @SerializedName("listServiceQty")
    val listServiceQty: List<ListServiceQty>?
) : Parcelable
