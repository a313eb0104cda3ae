package vn.fenmelio.velsaren.model.marketplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty

/**
 * A marketplace service order (v1/MarketPlaces/inventories/{id}). The parameter order is the one
 * PaymentResultContract.buildOrderDetail passes positionally.
 */
@Parcelize
data class MkOrderDetail(
    val mkProductId: Int,
    val mkProductName: String?,
    val customerName: String?,
    val supplierUserMappingId: Int,
    val supplierUserName: String?,
    val supplierUserAvatar: String?,
    val milatroUserId: String?,
    val mkPropertyCode: String?,
    val mkPropertyName: String?,
    val duration: Long,
    val durationDisplay: String?,
    val endDateDisplay: String?,
    val orderDateDisplay: String?,
    val isUsed: Boolean,
    val orderStatus: String?,
    val orderStatusDisplay: String?,
    val serviceStatusDisplay: String?,
    val paymentMethodCode: String?,
    val paymentMethodDisplay: String?,
    val appointmentCode: String?,
    val useGuidePath: String?,
    val isActive: Boolean,
    val isOnline: Boolean?,
    val isAppointment: Boolean?,
    val propertyServiceType: String?,
    val medicalDomainTypes: List<DoctorSpecialty>?,
    val orderDate: Long,
    val endDate: Long,
    val mkServiceInvId: Int,
    val customerAvatar: String?,
    val customerPhone: String?,
    val isPaid: Boolean,
    val isInsuranceOrCSHM: Boolean,
    val note: String?,
    val mkProductPriceByMKPropertyCode: Int,
    val priceDisplay: String?,
    val amount: Int,
    val discountValue: Int,
    val promotionValue: Int,
    val discountValueDisplay: String?,
    val basePrice: Int,
    val basePriceDisplay: String?,
    val totalAmount: Int,
    val totalAmountDisplay: String?,
    val customerId: Int,
    val customerCode: String?,
    val qty: Int,
    val mkUnitId: Int,
    val usedQty: Int,
    val remainQty: Int,
    val startDateDisplay: String?,
    val paymentDateDisplay: String?,
    val ratingValue: Int,
    val ratingNote: String,
    val isInstantDoctorCallService: Boolean,
    val nextStepEnum: NextStepMkService?,
    val mkProductTypeCode: MKProductTypeEnum?,
    val isSupplierDisabled: Boolean
) : Parcelable
