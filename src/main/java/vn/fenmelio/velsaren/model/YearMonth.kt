/*
 * Mutable holder for a count of days, months and years, plus optional display text.
 */
package vn.fenmelio.velsaren.model

data class YearMonth(
    var days: Int,
    var months: Int,
    var years: Int,
    var display: String? = null
)
