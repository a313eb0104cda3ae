/*
 * Carries an appointment's stored fields, including its id, code, creator and customer id, all of
 * them non-null.
 */
package vn.fenmelio.velsaren.model

data class AddAppointmentResponse(
        val appCustomerId: Int,
        val appEndTime: String,
        val appStartTime: String,
        val clinicCode: String,
        val code: String,
        val createdBy: String,
        val customerId: Int,
        val id: Int,
        val note: String
)
