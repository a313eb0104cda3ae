/*
 * Carries a list of appointments together with a service order id and a status string.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Both the list and each of its elements may be null, so readers must check both levels.
 */
@Parcelize
data class SingleMedicalRecordResponse(
    val appointments: List<Appointment?>? = null,
    val serviceOrderId: Int? = null,
    val serviceOrderStatus: String? = null
) : Parcelable
