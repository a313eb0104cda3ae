/*
 * Gives optional new start, end, clinic and note for an appointment code.
 */
package vn.fenmelio.velsaren.model

data class AppointmentUpdate(
    val appEndTime: String?,
    val appStartTime: String?,
    val clinicId: Int?,
    val code: String?,
    val note: String?
)
