/*
 * Pairs a consulting request id with an appointment date held as text.
 */
package vn.fenmelio.velsaren.model.request

data class RejectDoctorAppointmentRequest(
    val consultingRequestId: Int,
    val appointmentDate: String,
)
