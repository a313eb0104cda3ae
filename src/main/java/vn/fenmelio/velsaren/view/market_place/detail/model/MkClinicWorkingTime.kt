/*
 * One working-time entry: weekday is a non-null Int, while every text field may be null.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class MkClinicWorkingTime(
    val fromTime: String?,
    val timeSlot: String?,
    val toTime: String?,
    val weekday: Int,
    val weekdayDisplay: String?
)
