/*
 * Display model for one clinic; selected is a mutable var, and since it is a data-class property,
 * toggling it changes equality.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class ClinicViewItem(
    val name: String,
    val address: String,
    val workingTimes: List<ClinicWorkingHourViewItem>,
    var selected: Boolean = false
)
