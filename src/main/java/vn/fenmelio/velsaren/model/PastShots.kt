/*
 * Pairs a YearMonth and a monthYear string with a list of VaccineShots.
 */
package vn.fenmelio.velsaren.model

data class PastShots(
    var yearMonth: YearMonth,
    val monthYear: String,
    var vaccines: List<VaccineShots>
)
