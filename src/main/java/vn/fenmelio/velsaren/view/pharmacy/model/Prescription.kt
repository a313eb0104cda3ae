package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One prescribed medicine: doses per time of day, days, and how to use it. */
@Parcelize
data class Prescription(
    val medicineDisplay: String?,
    val quantityUnitDisplay: String?,
    val productUseMethodCodeDisplay: String?,
    val morningQuantity: Double?,
    val noonQuantity: Double?,
    val afternoonQuantity: Double?,
    val eveningQuantity: Double?,
    val totalDays: Double?,
    val useGuide: String?
) : Parcelable
