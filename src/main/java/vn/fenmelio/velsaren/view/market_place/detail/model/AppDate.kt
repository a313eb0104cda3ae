/*
 * Pairs a date string with a flag marking it as a holiday.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class AppDate(val appDate: String, val isHoliday: Boolean)
