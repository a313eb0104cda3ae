/*
 * Holds the nullable customer, clinic, start and end times and note for a new appointment.
 */
package vn.fenmelio.velsaren.model

data class AddAppointmentRequest(
    val appCustomerId: Int?,
    val appEndTime: String?,
    val appStartTime:String?,
    val clinicCode:String?,
    val note:String?
)
