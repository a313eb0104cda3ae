/*
 * Holds one appointment as immutable values, keeping each raw code or timestamp next to a separate
 * display string and linking it to customer and order ids.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentV2(
    val id: Int,
    val appointmentCode: String,
    val appStartTime: String,
    val dateDisplay: String,
    val dayOfWeekDisplay: String,
    val timeDisplay: String,
    val statusCode: String,
    val statusDisplay: String,
    val locationName: String,
    val serviceType: String,
    val serviceTypeDisplay: String,
    val customerOwnerId: Int,
    val appCustomerId: Int,
    val appointmentType: Int,
    val appointmentTypeCode: String,
    val appointmentTypeDisplay: String,
    val orderId: Int
):Parcelable
