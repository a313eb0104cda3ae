/*
 * One day's opening hours for display; morning is always present, while afternoon may be null.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class ClinicWorkingHourViewItem(
    val day: String,
    val morning: String,
    val afternoon: String?
)
