/*
 * Gathers appointment start and end times as strings, a note, a payment method and several ids,
 * all nullable and null by default.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

/**
 * Unlike the response types beside it, this class does not implement Parcelable.
 */
data class SingleMedicalRecord(
    val appEndTime: String? = null,
    val appStartTime: String? = null,
    val contentNote: String? = null,
    val customerAddressId: Int? = null,
    val medicalRecordId: Int? = null,
    val paymentMethod: String? = null,
    val requestCustomerId: Int? = null,
    val serviceId: Int? = null,
    val serviceOrderId: Int? = null
)
