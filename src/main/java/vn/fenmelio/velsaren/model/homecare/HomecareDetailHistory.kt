/*
 * Holds one homecare order history record, keeping delivery dates, amounts and quantities next to
 * their display strings, plus an optional assignee and attachment urls. Two methods turn it into
 * other models: one builds a never-null assignee with fallback values, and the other builds
 * payment metadata from the product, first url and payment amounts.
 */
package vn.fenmelio.velsaren.model.homecare

import app.homecare.payment.PaymentMetadata

/**
 * Equality, hashCode and copy use every constructor property, including the nullable urls list and
 * assigneeInfo.
 */
data class HomecareDetailHistory(
    val actualDeliveryDate: String?,
    val actualDeliveryDateDisplay: String?,
    val appId: Int?,
    val collaboratorId: Int,
    val collaboratorName: String?,
    val collaboratorPhone: String?,
    val customerAddressId: Int,
    val date2Display: String,
    val dateDisplay: String,
    val estimatedDeliveryDate: String?,
    val estimatedDeliveryDateDisplay: String?,
    val fullAddress: String?,
    val id: Int,
    val isShowClone: Boolean,
    val orderCode: String?,
    val orderName: String?,
    val paidAmount: Int,
    val paymentAmount: Int,
    val paymentAmountDisplay: String?,
    val paymentAmountStatus: Boolean,
    val paymentAmountStatusDisplay: String?,
    val prescriptionId: Int?,
    val quantity: Int,
    val remainingQuantity: Int,
    val requestDate: String,
    val status: String?,
    val statusDisplay: String?,
    val type: Int,
    val unitDisplay: String?,
    val productId: Int,
    val serviceName: String?,
    val image: String?,
    val urls: List<Url>?,
    val usedQuantity: String?,
    val assigneeInfo: AssigneeInfo?,
    val createdDate: String,
    val orderRequestId: Int?,
    val paymentMethod: String?,
) {
    // Missing assignee fields fall back to "" and the id to -1.
    fun getNurInfo(): vn.fenmelio.velsaren.model.AssigneeInfo {
        // Builds the model package's AssigneeInfo, a different type from the nested assigneeInfo
        // property, so callers get an object even when no assignee is set.
        return vn.fenmelio.velsaren.model.AssigneeInfo(
            code = assigneeInfo?.code ?: "",
            avatar = assigneeInfo?.avatar ?: "",
            genderCode = assigneeInfo?.genderCode ?: "",
            genderName = assigneeInfo?.genderName ?: "",
            id = assigneeInfo?.id ?: -1,
            name = assigneeInfo?.name ?: "",
            phone = assigneeInfo?.phone ?: ""
        )
    }

    fun paymentMetadata(): PaymentMetadata {
        // Arguments are positional, so their order must match PaymentMetadata's constructor. Only
        // the first url is passed, and a null or empty urls list passes null.
        return PaymentMetadata(
            productId,
            urls?.firstOrNull()?.url,
            serviceName,
            paymentAmount,
            paymentAmountDisplay,
            orderRequestId
        )
    }
}
