/*
 * Read-only record of one appointment, covering customer, clinic, status, type and times, with
 * every date and time kept as a string and each status or type held as a raw value plus display
 * text.
 */
package vn.fenmelio.velsaren.model.appointment

data class AppointmentDetail(
    val id: Long,
    val code: String,
    val customerId: Long,
    val appCustomerId: Long,
    val appStartTime: String,
    val appEndTime: String,
    val clinicId: Long,
    val statusCode: String,
    val statusDisplay: String,
    val note: String,
    val canceledDate: String?,
    val checkedInDate: String?,
    val createdDate: String,
    val updatedDate: String,
    val clinic: String?,
    val appCustomerName: String,
    val appContent: String,
    val appointmentType: Int,
    val appointmentTypeDisplay: String,
    val fullAddress: String?,
    val dayTime_TimeSlotDisplay: String
)
