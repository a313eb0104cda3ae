/*
 * Carries a rating value and optional note for an appointment code.
 */
package vn.fenmelio.velsaren.model

data class AppointmentHistoryUpdateRating(
    val appointmentCode : String?,
    val ratingValue : Int,
    val ratingNote : String?
)
