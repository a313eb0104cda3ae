/*
 * Mutable day, month and year counts with an optional, nullable display string.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

data class YearMonth(
    var days: Int,
    var months: Int,
    var years: Int,
    var display: String?
) {
}
