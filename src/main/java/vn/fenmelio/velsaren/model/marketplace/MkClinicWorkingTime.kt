/*
 * Holds one schedule entry for a weekday; its start and end times may be null.
 */
package vn.fenmelio.velsaren.model.marketplace

data class MkClinicWorkingTime(
    val weekday: Int,
    val weekdayDisplay: String,
    val fromTime: String?,
    val toTime: String?,
    val timeSlot: String
)
