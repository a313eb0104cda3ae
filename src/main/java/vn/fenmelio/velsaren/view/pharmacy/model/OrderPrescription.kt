package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A past medicine order as the order history lists it. */
@Parcelize
data class OrderPrescription(
    val drugStoreName: String?,
    val totalMedicine: Int?,
    val paymentAmountDisplay: String?,
    val timeDisplay: String?,
    val orderRequestId: Int?
) : Parcelable
